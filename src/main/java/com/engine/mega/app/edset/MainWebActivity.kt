package com.engine.mega.app.edset

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.engine.mega.app.databinding.ActivityWebMainBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Shows the page given as EXTRA_URL (register, login, contact) in its web view; with no URL it
 * loads nothing. The back-to-main button closes it; Register opens config/btn_register from the
 * database here, as MainWebDemoPlayActivity's does.
 */
class MainWebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webviewer.settings.javaScriptEnabled = true
        binding.webviewer.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setLoading(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setLoading(false)
            }
        }
        binding.buttonBackToMain.setOnClickListener { finish() }

        val myRef = FirebaseDatabase.getInstance("https://app-database.example").getReference("config")
        binding.buttonToRegister.setOnClickListener {
            myRef.child("btn_register").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        val link : String = snapshot.getValue(String::class.java)!!
                        val i = Intent(this@MainWebActivity, MainWebActivity::class.java)
                        i.putExtra("EXTRA_URL", link)
                        i.putExtra("EXTRA_USE_SCRIPT", false)
                        startActivity(i)
                    }
                }
                override fun onCancelled(error: DatabaseError) {
                }
            })
        }

        intent.getStringExtra("EXTRA_URL")?.let { binding.webviewer.loadUrl(it) }
    }
}
