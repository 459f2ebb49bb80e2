/*
 * Shows one calendar event, read through CalendarRepository by the Int id in its arguments, and
 * fills the view's fields in a coroutine on the view's lifecycle scope. When no event is found, it
 * shows a warning dialog and leaves the fields unset; a found event is reported as opened.
 */
package br.com.renrozo.phonecorp.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.FragmentEventDetailsBinding
import br.com.renrozo.phonecorp.old.util.DialogUtils
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.repository.calendar.CalendarRepository
import br.com.renrozo.phonecorp.util.DateUtils
import kotlinx.coroutines.launch

/**
 * One event of the calendar (argument `extra_id`): its title, dates, place and description. Its
 * opening is reported to the server.
 */
class EventDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEventDetailsBinding.inflate(inflater, container, false)
        // requireArguments throws for an instance made without arguments; a missing key reads as
        // 0.
        val id = requireArguments().getInt(EXTRA_ID)
        viewLifecycleOwner.lifecycleScope.launch {
            val event = CalendarRepository(PhonecorpApplication.getDatabase()).getEvent(id)
            if (event == null) {
                DialogUtils.getInstance().showOkDialog(context, getString(R.string.warning), getString(R.string.event_not_found))
                return@launch
            }
            binding.tvTitle.text = event.title
            binding.tvDate.text = getString(R.string.event_period,
                DateUtils.dateToFormattedString(event.startDate), DateUtils.dateToFormattedString(event.endDate))
            binding.tvPlace.text = event.place
            binding.tvDescription.text = event.description
            // Reported only after the event was found and shown, so an id with no event is not
            // reported.
            ReportUtils.getsInstance(requireContext()).eventOpened(id)
        }
        return binding.root
    }

    companion object {
        const val EXTRA_ID = "extra_id"

        /**
         * The id travels in the arguments, not a field, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(id: Int) = EventDetailsFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_ID, id) }
        }
    }
}
