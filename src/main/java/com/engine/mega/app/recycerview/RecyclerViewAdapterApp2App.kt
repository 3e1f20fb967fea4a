/*
 * Shows game keys as logo tiles and opens GameMenuActivity with the tapped key in the "gameName"
 * extra. setItem only swaps the list and does not notify the adapter, so it has to be called
 * before the list is laid out. onCreateViewHolder keeps the parent's context, which the click
 * handler later uses to start the activity. Each key is turned into a drawable name by
 * getImageName and drawn with the loadImage extension.
 */
package com.engine.mega.app.recycerview

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.engine.mega.app.activity.GameMenuActivity
import com.engine.mega.app.databinding.RecyclerviewApp2appBinding
import com.engine.mega.app.utils.Constants
import com.engine.mega.app.utils.loadImage

class RecyclerViewAdapterApp2App : RecyclerView.Adapter<RecyclerViewAdapterApp2App.ViewHolder>() {

    private var context: Context? = null
    private var item = listOf<String>()

    fun setItem(item: List<String>) {
        this.item = item
    }

    inner class ViewHolder(val binding: RecyclerviewApp2appBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = RecyclerviewApp2appBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imageApp2app.loadImage( getImageName(item[position]))
        // The PG logo gets 60px padding on every side. Other keys reset the padding to zero
        // because a recycled holder keeps the padding of its previous item.
        if (getImageName(item[position]) == Constants.PGImage) {
            holder.binding.imageApp2app.setPadding(60, 60, 60, 60)
        } else {
            holder.binding.imageApp2app.setPadding(0, 0, 0, 0)
        }
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, GameMenuActivity::class.java)
            intent.putExtra("gameName", item[position])
            context!!.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return item.size
    }
    /**
     * Maps a key from Constants to its logo's drawable name. A key that matches none of the four
     * gives an empty name.
     */
    private fun getImageName(gameName : String ): String {
        return when (gameName) {
            Constants.PP ->  Constants.PPImage
            Constants.XO -> Constants.XOImage
            Constants.JILI -> Constants.JILIImage
            Constants.PG -> Constants.PGImage
            else -> ""
        }
    }
}
