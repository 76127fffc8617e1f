package com.obnevio.lib_base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 基础适配器. Rows come from the list returned by getData(): callers fill it and
 * then call notifyDataSetChanged(). Subclasses create and bind their holders through
 * toCreateViewHolder and toBindViewHolder.
 */
abstract class BaseAdapter<T>(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val mData: MutableList<T> = ArrayList()

    fun getData(): MutableList<T> {
        return mData
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return toCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        toBindViewHolder(holder, position)
    }

    abstract fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
