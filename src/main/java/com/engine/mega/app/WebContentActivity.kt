/*
 * Inflates activity_web_content through its binding and shows that root as the whole screen; the
 * binding is not kept, so no view is reached later.
 */
package com.engine.mega.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.engine.mega.app.databinding.ActivityWebContentBinding

/**
 * The screen that a tapped notification opens.
 */
class WebContentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWebContentBinding.inflate(layoutInflater).root)
    }
}
