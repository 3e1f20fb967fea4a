package com.engine.mega.app.edset

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.engine.mega.app.R

/**
 * Base of the web screens: the layout's progressBar shows while a page loads, and short toasts.
 */
open class BaseActivity : AppCompatActivity() {

    fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun toast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
