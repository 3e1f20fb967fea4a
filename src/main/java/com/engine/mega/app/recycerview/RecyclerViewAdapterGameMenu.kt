/*
 * Lists Product entries for one game provider and opens the tapped entry's url in
 * MainWebDemoPlayActivity after logging a Firebase select-content event. Callers pass the list,
 * the FirebaseAnalytics instance and the provider key through the setters, and filterList replaces
 * the list and redraws it. On every bind, initGame recomputes the row height, the analytics id
 * prefix and the content type from the provider key, so all rows share one height.
 */
package com.engine.mega.app.recycerview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.engine.mega.app.databinding.RecyclerviewGameMenuBinding
import com.engine.mega.app.edset.MainWebDemoPlayActivity
import com.engine.mega.app.models.Product
import com.engine.mega.app.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso

class RecyclerViewAdapterGameMenu : RecyclerView.Adapter<RecyclerViewAdapterGameMenu.ViewHolder>() {

    private var context: Context? = null
    private var item: List<Product> = ArrayList()
    private var gameName = ""
    /**
     * Row height in pixels set by initGame. It stays 0 until gameName matches one of the four keys
     * in Constants.
     */
    private var heightLayout: Int = 0
    private var widthLayout: Int = 0
    private var gameID = ""
    private var gameType = ""
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    fun setItem(item: List<Product>) {
        this.item = item
    }

    fun setFirebase(mFirebaseAnalytics: FirebaseAnalytics) {
        this.mFirebaseAnalytics = mFirebaseAnalytics
    }

    fun setGameName(gameName: String) {
        this.gameName = gameName
    }

    fun filterList(filterlist: List<Product>) {
        item = filterlist
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: RecyclerviewGameMenuBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = RecyclerviewGameMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This runs first so that heightLayout, gameID and gameType, which are read below and in
        // the click handler, match the current gameName.
        initGame(gameName)
        holder.binding.recyclerLayout.layoutParams.height = heightLayout
        holder.binding.gameName.text =  item[position].name
        Picasso.get().load(item[position].image_url).into(holder.binding.imageGameMenu)
        holder.binding.root.setOnClickListener {
            val bundle = Bundle()
            // The item id joins the provider prefix and the product's pos, so "PP_" and a pos of 3
            // give "PP_3".
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, gameID + (item[position].pos))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item[position].name)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, gameType)
            // setFirebase must have been called before any click, since the !! throws when the
            // instance is still null.
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            val intent = Intent(context, MainWebDemoPlayActivity::class.java)
            intent.putExtra("EXTRA_URL", item[position].url)
            intent.putExtra("EXTRA_USE_SCRIPT", false)
            context!!.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * Sets height, width, id prefix and content type for each of the four known keys. Any other
     * key leaves the fields as they were, which is 0 and empty strings on a fresh adapter.
     */
    private fun initGame(gameName: String) {
        when (gameName) {
            Constants.PP -> {
                heightLayout = 300
                widthLayout = 400
                gameID = "PP_"
                gameType = "pp_game"
            }
            Constants.XO -> {
                heightLayout = 400
                widthLayout = 400
                gameID = "XO_"
                gameType = "xo_game"
            }
            Constants.JILI -> {
                heightLayout = 400
                widthLayout = 400
                gameID = "JILI_"
                gameType = "jili_game"
            }
            Constants.PG -> {
                heightLayout = 650
                widthLayout = 250
                gameID = "PG_"
                gameType = "pg_game"

            }
        }
    }
}
