// Stand-in for ByRecyclerView's BaseByViewHolder (no registry serves it): view look-up and setters
// for one row.
package me.jingbin.library.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseByViewHolder<T>(itemView: View, private val adapter: BaseRecyclerAdapter<T>) :
    RecyclerView.ViewHolder(itemView) {

    fun <V : View> getView(id: Int): V = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?): BaseByViewHolder<T> {
        getView<TextView>(id).text = text
        return this
    }

    /** false leaves the view's space (INVISIBLE). */
    fun setVisible(id: Int, visible: Boolean): BaseByViewHolder<T> {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /** true shows the view, false removes it (GONE). */
    fun setGone(id: Int, visible: Boolean): BaseByViewHolder<T> {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /** A click on that child reaches the adapter's item-child click listener with the row position. */
    fun addOnClickListener(id: Int): BaseByViewHolder<T> {
        getView<View>(id).setOnClickListener {
            adapter.onItemChildClickListener?.onItemChildClick(it, bindingAdapterPosition)
        }
        return this
    }
}
