/*
 * Provides a one-row RecyclerView adapter whose row shows a progress bar only when
 * showLoadingBlock returns true at bind time. The callback is queried on every bind, so callers
 * change what it returns and then notify the adapter to refresh the visibility.
 */
package com.lorlelio.driver3.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.lorlelio.driver3.R

class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.LoadingViewHolder>() {

    /**
     * Defaults to false, so the bar stays hidden until a caller assigns a callback.
     */
    var showLoadingBlock : () ->Boolean = {false}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingAdapter.LoadingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading,parent,false)
        return LoadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoadingAdapter.LoadingViewHolder, position: Int) {
        holder.bind(showLoadingBlock())
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)

        fun bind(show: Boolean) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

}
