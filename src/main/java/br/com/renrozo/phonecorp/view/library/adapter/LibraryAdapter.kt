/*
 * Keeps its own list of one level's contents, filled by setData or emptied by clear, and binds
 * each row with an icon, name and optional description. A row's tipo decides which listener method
 * its tap calls.
 */
package br.com.renrozo.phonecorp.view.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.models.LibraryContent

/**
 * The folders (tipo 1) and files (tipo 2) of one library level; a tap on a row goes to the
 * listener. The caller notifies the changes after setData and clear.
 */
class LibraryAdapter(private val listener: LibraryAdapterListener) :
    RecyclerView.Adapter<LibraryAdapter.Holder>() {

    /**
     * Owned here: setData copies the given elements in, so later changes to the caller's list are
     * not seen.
     */
    private val items = mutableListOf<LibraryContent>()

    interface LibraryAdapterListener {
        fun onFolderClick(id: Int, nome: String)
        fun onFileClick(id: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)!!
        val name: TextView = view.findViewById(R.id.tv_name)!!
        val description: TextView = view.findViewById(R.id.tv_description)!!
    }

    fun setData(data: List<LibraryContent>) {
        items.clear()
        // No notify here; until the caller notifies, the RecyclerView still works from the old
        // count.
        items.addAll(data)
    }

    fun clear() {
        items.clear()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_library_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Only tipo 1 is a folder; tipo 2, or any other value, binds as a file.
        val folder = item.tipo == FOLDER
        holder.icon.setImageResource(if (folder) R.drawable.ic_library_folder else R.drawable.ic_library_file)
        holder.name.text = item.nome
        holder.description.text = item.descricao
        holder.description.visibility = if (item.descricao.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // A folder with a null name reaches the listener with an empty name.
            if (folder) listener.onFolderClick(item.id, item.nome ?: "") else listener.onFileClick(item.id)
        }
    }

    companion object {
        const val FOLDER = 1
    }
}
