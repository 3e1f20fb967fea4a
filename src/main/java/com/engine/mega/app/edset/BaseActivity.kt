/*
 * Holds helpers shared by the web activities: a progress indicator switched by setLoading, short
 * toasts, and openRegisterPage. openRegisterPage reads config/btn_register once from the database
 * and opens that link in MainWebActivity.
 */
package com.engine.mega.app.edset

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.engine.mega.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Base of the web screens: the layout's progressBar shows while a page loads, short toasts, and
 * the Register button's page (config/btn_register) opened in MainWebActivity.
 */
open class BaseActivity : AppCompatActivity() {

    fun setLoading(loading: Boolean) {
        // The layout must contain a view with id progressBar, or this call fails; GONE also frees
        // the space the indicator takes.
        findViewById<View>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun toast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun openRegisterPage() {
        val myRef = FirebaseDatabase.getInstance("https://app-database.example").getReference("config")
        // This is a single read, so later changes to the link do not reopen the page; onCancelled
        // does nothing, so a failed read opens nothing.
        myRef.child("btn_register").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val link : String = snapshot.getValue(String::class.java)!!
                    val i = Intent(this@BaseActivity, MainWebActivity::class.java)
                    i.putExtra("EXTRA_URL", link)
                    i.putExtra("EXTRA_USE_SCRIPT", false)
                    startActivity(i)
                }
            }
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }
}
