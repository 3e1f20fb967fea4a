package com.engine.mega.app.edset

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.engine.mega.app.databinding.ActivityWebMainBinding

/**
 * Shows the page given as EXTRA_URL (register, login, contact) in its web view; with no URL it
 * loads nothing. The back-to-main button closes it; Register opens config/btn_register from the
 * database (BaseActivity.openRegisterPage), as MainWebDemoPlayActivity's does.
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

        binding.buttonToRegister.setOnClickListener { openRegisterPage() }

        intent.getStringExtra("EXTRA_URL")?.let { binding.webviewer.loadUrl(it) }
    }
}
