// Stand-in for ByRecyclerView's BaseRecyclerAdapter (no registry serves it): one layout per row,
// bound through bindView, with an item-child click listener.
package me.jingbin.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(private val layoutId: Int, data: List<T>?) :
    RecyclerView.Adapter<BaseByViewHolder<T>>() {

    var data: List<T> = data ?: ArrayList()

    var onItemChildClickListener: OnItemChildClickListener? = null

    fun interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    abstract fun bindView(holder: BaseByViewHolder<T>?, bean: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<T> =
        BaseByViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), this)

    override fun onBindViewHolder(holder: BaseByViewHolder<T>, position: Int) {
        bindView(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
