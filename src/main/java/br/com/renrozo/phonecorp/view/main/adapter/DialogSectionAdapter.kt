/*
 * Backs a dialog's list of sections, with an extra "all" row kept at index 0 ahead of the real
 * sections. The list passed to the constructor is changed in place: init prepends an empty
 * Section, and add() rebuilds the list with the same leading row. One selected index is shared by
 * getView, which highlights that row, and by get(), setSelectedSection() and clearSelection(),
 * which move it. get() and setSelectedSection() call notifyDataSetChanged so the list redraws with
 * the new highlight.
 */
package br.com.renrozo.phonecorp.view.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.models.Section

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class DialogSectionAdapter(
    private val sections: MutableList<Section>,
    private var moduleId: String,
    context: Context
) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Position of the highlighted row; it is 0 (the "all" row) at start and after add() or
     * clearSelection().
     */
    private var selected: Int = 0

    init {
        //Added to show the 'all' row
        sections.add(0, Section())
    }

    /**
     * Counts the placeholder row, so N real sections give N+1 rows.
     */
    override fun getCount(): Int {
        return sections.size
    }

    /**
     * Returns the position itself, not a Section; get() returns the Section and also changes the
     * selection.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Moves the highlight back to the "all" row without notifying the list, so the change shows
     * only on the next redraw.
     */
    fun clearSelection(){
        selected = 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var viewHolder: ViewHolder

        // View recycling: the two child views are looked up once, cached in the tag and reused
        // when a row view is recycled.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_section_menu, parent, false)
            viewHolder = ViewHolder(
                convertView.findViewById<TextView>(br.com.renrozo.compal.R.id.tv_section_name)!!,
                convertView.findViewById<ConstraintLayout>(R.id.root)!!
            )

            convertView.tag = viewHolder

        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val context = parent.context
        // Row 0 has no real name, so its label comes from moduleId. For example, position 0 with
        // moduleId "videos" shows R.string.all_videos, and any moduleId not listed falls through
        // to R.string.all_sections. Other positions show their Section's name.
        if (position == 0 && moduleId == "noticias") {
            viewHolder.textView.text = context.getString(R.string.all_noticias)
        } else if(position == 0 && moduleId == "videos"){
            viewHolder.textView.text = context.getString(R.string.all_videos)
        } else if(position == 0 && moduleId == "biblioteca"){
            viewHolder.textView.text = context.getString(R.string.all_library)
        }else if(position != 0) {
            viewHolder.textView.text = sections[position].name
        } else {
            viewHolder.textView.text = context.getString(R.string.all_sections)
        }

        // Both branches set the background and the text color, because a recycled row may still
        // carry the colors of the position it last showed. A selected row gets colorSecondary with
        // white text, and colorAccent instead when the package name contains one of the listed
        // substrings.
        if (selected == position) {
            viewHolder.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorSecondary
                )
            )
            viewHolder.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )

            if (context.packageName.contains("duratex")) {
                viewHolder.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            } else if (context.packageName.contains("phonecorp")) {
                viewHolder.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            } else if (context.packageName.contains("bbrgchile")) {
                viewHolder.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            } else if (context.packageName.contains("estudiobola")) {
                viewHolder.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            } else if (context.packageName.contains("ccm")) {
                viewHolder.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            }
        } else {
            // An unselected row gets a white background with light gray text.
            viewHolder.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )
            viewHolder.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_gray
                )
            )
        }

        return convertView
    }

    /**
     * Replaces the contents in place and puts the placeholder back first. With 3 incoming sections
     * the count becomes 4, and incoming section i lands at position i+1. The selection resets to
     * the "all" row.
     */
    fun add(sections: List<Section>, moduleId: String) {
        this.sections.clear()

        //Added to show the 'all' row
        this.sections.add(0, Section())
        this.sections.addAll(sections)
        this.selected = 0
        this.moduleId = moduleId

        notifyDataSetChanged()
    }

    /**
     * Selects and returns the Section at position. A position of -1 is logged and treated as the
     * "all" row. Any other position outside 0 until count makes the list access throw, after the
     * selection has already been set.
     */
    fun get(position: Int): Section {
        var position = position
        if (position == -1) {
            Timber.w("Index: %d, selected: %d, total: %d, ", position, selected, sections.size)

            position = 0
        }

        selected = position

        notifyDataSetChanged()

        return sections[position]
    }

    /**
     * Removes everything, including the placeholder row, so getCount() returns 0 until add() runs
     * again; selected is left unchanged.
     */
    fun clear() {
        this.sections.clear()
        notifyDataSetChanged()
    }

    /**
     * Scans for the first row whose sectionId equals value. If no row matches, the selection stays
     * as it was and the list is not notified.
     */
    fun setSelectedSection(value: Int) {
        for ((position, section) in sections.withIndex()) {
            if (section.sectionId == value) {
                selected = position
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * The child views cached in each row's tag.
     */
    data class ViewHolder(val textView: TextView, val rootLayout: ConstraintLayout)
}
