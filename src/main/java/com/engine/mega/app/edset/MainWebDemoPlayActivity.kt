package com.engine.mega.app.edset

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.os.PersistableBundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.crowdfire.cfalertdialog.CFAlertDialog
import com.engine.mega.app.R
import com.engine.mega.app.WebContentActivity
import com.engine.mega.app.model.SendLocation
import com.engine.mega.app.model.SendLocationResponse
import com.engine.mega.app.webserviceclass.LoginRequest
import com.engine.mega.app.webserviceclass.LoginResponse
import com.google.firebase.auth.FirebaseAuth
import com.kaopiz.kprogresshud.KProgressHUD
import com.suddenh4x.ratingdialog.AppRating

import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class MainWebDemoPlayActivity : BaseActivity() {

    /**
     * Obtained in onCreate; in this class it is only used to sign out when a login is rejected or
     * the login call fails.
     */
    var mAuth: FirebaseAuth? = null

    lateinit var web_view: WebView
    /**
     * Single-Uri callback used only by the branch of onActivityResult for SDK 19 and below, which
     * answers it with null and clears it.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending file-input callback from onShowFileChooser. The page waits until it is answered, so
     * a new chooser cancels the old one with null first, and onActivityResult clears it after
     * delivering.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds "file:" plus the absolute path of the temp image made for the camera; onActivityResult
     * reports it when the chooser returns RESULT_OK with no data intent.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Armed by the first back press at the root of WebView history and reset by a delayed task
     * after 2000 ms.
     */
    var doubleBackToExitPressedOnce: Boolean = false

    /**
     * Latched by showError; once true, showWebView no longer makes the WebView visible.
     */
    private var error = false

    private var mContext: Context? = null
    private var use_demo: Boolean? = false

    private lateinit var buttonHead1: Button
    private lateinit var buttonHead2: Button
    private lateinit var buttonHead3: Button
    private lateinit var textViewHead1: TextView
    private lateinit var textViewHead2: TextView
    private lateinit var textViewHead3: TextView
    private lateinit var textViewLink: TextView

    private lateinit var button_back: Button
    private lateinit var button_to_register: Button
    private lateinit var button_back_to_main: Button

    /**
     * Assigned from the system location service in onCreate.
     */
    lateinit var mLocationManager: LocationManager

    /**
     * Token from a successful loginUser response, appended to app/location/ for each location
     * post; before a login, string concatenation makes that path end in null.
     */
    var token_login: String? = null
    /**
     * Start URL from EXTRA_URL with l=th& replaced by the saved language; null when the extra is
     * missing.
     */
    private var url_main: String? = ""

    /**
     * Request code for the chooser; on SDK 21 and up onActivityResult passes any other code to
     * super.
     */
    private val INPUT_FILE_REQUEST_CODE = 1
    /**
     * Same value as INPUT_FILE_REQUEST_CODE, compared only in the branch for SDK 19 and below.
     */
    private val FILECHOOSER_RESULTCODE = 1

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName /* prefix */,
            ".jpg" /* suffix */,
            storageDir /* directory */
        )
    }
    /**
     * Each location fix builds a fresh OkHttp client and Retrofit instance and posts the latitude
     * and longitude. Success is ignored and failure shows an alert. The three provider callbacks
     * have empty bodies.
     */
    private val mLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            val latitude = loc.latitude
            val longitude = loc.longitude

            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(80, TimeUnit.SECONDS)
                .readTimeout(80, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl("")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            val locationService = retrofit.create(RetrofitInterfaceLocation::class.java)

            val sendLocation = SendLocation()
            sendLocation.lat = latitude
            sendLocation.lng = longitude

            // The @Url argument sets the request path per call, so each fix goes to app/location/
            // followed by the current login token.
            locationService.locationUser(sendLocation,"app/location/"+token_login).enqueue(
                object : Callback<SendLocationResponse> {
                    override fun onResponse(
                        call: Call<SendLocationResponse>,
                        response: Response<SendLocationResponse>
                    ) {

                    }
                    // Runs on transport errors, including timeouts past the 60 s connect or 80 s
                    // read and write limits; it only shows a dismissible alert and sends nothing
                    // again.
                    override fun onFailure(call: Call<SendLocationResponse>, t: Throwable) {
                        (CFAlertDialog.Builder(this@MainWebDemoPlayActivity)
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                            .setTitle("ตำแหน่ง")
                            .setMessage("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e23\u0e30\u0e1a\u0e38\u0e38\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49")
                            .addButton("ปิด", -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                            ) { dialog, which ->
                                dialog.dismiss()
                            })
                            .show()
                    }
                })
        }
        override fun onProviderDisabled(provider: String) {
        }
        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_main_demo_play)
        mAuth = FirebaseAuth.getInstance()

        // AppRating shows its prompt only when its own conditions are met, so a launch may show
        // nothing.
        AppRating.Builder(this)
            .setRateNowButtonTextId(R.string.rate_now_text)
            .setRateLaterButtonTextId(R.string.rate_later_text)
            .setTitleTextId(R.string.rate_title_text)
            .setMessageTextId(R.string.rate_msg_text)
            .setConfirmButtonTextId(R.string.rate_confirm_text)
            .setStoreRatingTitleTextId(R.string.rate_tell_text)
            .setStoreRatingMessageTextId(R.string.rate_support_text)
            .showIfMeetsConditions()

        button_to_register = findViewById(R.id.button_to_register)
        button_back_to_main = findViewById(R.id.button_back_to_main)

        web_view = findViewById(R.id.webviewer)

        button_to_register.setOnClickListener {
            openRegisterPage()
        }

        // Closes only this screen, returning to whatever activity is below it in the back stack.
        button_back_to_main.setOnClickListener {
            finish()
        }

        web_view.setWebViewClient(object : WebViewClient() {


            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                val uri = Uri.parse(url)
                val host = uri.host
                if (host == "bit.ly") {
                }

                if (url!!.startsWith("intent://")) {
                    try {
                        val context = view!!.context
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            // Requiring BROWSABLE and clearing component and selector stops the
                            // page from naming an explicit or non-browsable target.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            view.stopLoading()
                            val packageManager = context.packageManager
                            val info =
                                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            // An activity that resolves is started directly. Otherwise the URL is
                            // parsed and started again, and if that throws, a VIEW intent is
                            // tried.
                            if (info != null) {
                                context.startActivity(intent)
                            } else {
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                try {
                                    val intentWeb = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    intentWeb.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intentWeb.component = null
                                    intentWeb.selector = null
                                    startActivity(intentWeb)
                                } catch (e: Exception) {
                                    // If no app handles the VIEW intent either, the
                                    // ActivityNotFoundException is swallowed and the link does
                                    // nothing.
                                    try {
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(fallbackUrl ?: url)
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                    }
                                }
                            }
                            return true
                        }
                    } catch (e: URISyntaxException) {
                    }
                }

                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

            }

            // Every navigation turns loading on and onPageFinished turns it off, so the two
            // overrides must stay paired.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setLoading(true)
                showTextHeadup()

                val uri = Uri.parse(url)
                val host = uri.host
                if (host == "bit.ly") {
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Has no effect once showError has latched error.
                showWebView()

                val cookieManager = CookieManager.getInstance()
                // Writes cookies to persistent storage after each page, so a session survives the
                // process being killed before the next automatic sync.
                cookieManager.flush()

                setLoading(false)

                val uri = Uri.parse(url)
                val host = uri.host
                if (host == "bit.ly") {
                }

            }
        })

        web_view.setWebChromeClient(object : WebChromeClient() {
            // Grants geolocation to every origin that asks, without prompting the user. Passing
            // retain=false means the grant is not remembered, so this runs again on each request.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                callback.invoke(origin, true, false)
            }

            // For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Only one file request may be pending; answering the old callback with null
                // cancels its input before the new callback is kept.
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback

                var takePictureIntent: Intent? =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // When a camera app resolves, a temp file is created and its content URI is passed
                // as EXTRA_OUTPUT. If file creation failed, the camera intent is dropped from the
                // chooser.
                if (takePictureIntent!!.resolveActivity(this@MainWebDemoPlayActivity.packageManager) != null) {
                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath)
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Kept as a file: URI of the real path, while the camera writes through
                        // the content URI. onActivityResult later hands this string back to the
                        // page.
                        mCameraPhotoPath =
                            "file:" + photoFile.getAbsolutePath()
                        // The authority is the package name plus .fileprovider. getUriForFile
                        // throws IllegalArgumentException if no matching FileProvider covers the
                        // Pictures path.
                        takePictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this@MainWebDemoPlayActivity, "$packageName.fileprovider", photoFile)
                        )
                    } else {
                        takePictureIntent = null
                    }
                }

                val contentSelectionIntent =
                    Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.setType("image/*")

                // Empty when the camera option was dropped, so the chooser then lists only the
                // image picker.
                val intentArray: Array<Parcelable?> =
                    takePictureIntent?.let { arrayOf<Parcelable?>(it) } ?: arrayOf()

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // Returning true tells the WebView this override owns the request and will answer
                // mFilePathCallback, which happens in onActivityResult.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)

                return true
            }

        })
        // Geolocation must be enabled here for page requests to reach
        // onGeolocationPermissionsShowPrompt. JavaScript and DOM storage are on for every page
        // this WebView loads.
        web_view.getSettings().setAllowFileAccess(true);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setGeolocationEnabled(true);
        web_view.getSettings().setDatabaseEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);

        // Every download the page triggers goes to downloadFile. The user agent, content
        // disposition, MIME type and length arguments are ignored.
        web_view.setDownloadListener { url, _, _, _, _ ->
            downloadFile(url)
        }

        // The saved language code under la, default th, replaces th in the URL's l= parameter. For
        // example, with en saved, ?l=th&x=1 becomes ?l=en&x=1. Only the exact text l=th& is
        // rewritten, so an l=th at the very end of the URL stays unchanged.
        val sp = getSharedPreferences("LA_EXTRA", 0)
        val la = sp.getString("la", "th")

        var in_phone = getIntent().getStringExtra("EXTRA_PHONE");
        var in_pass = getIntent().getStringExtra("EXTRA_PASSWORD");
        var in_fcm = getIntent().getStringExtra("EXTRA_FCM");
        var in_token = getIntent().getStringExtra("EXTRA_TOKEN");
        val extraURL = intent.getStringExtra("EXTRA_URL")
        url_main = extraURL?.replace("l=th&","l=" + la + "&")
        use_demo = intent.getBooleanExtra("EXTRA_USE_SCRIPT", false)

        val sharedPref = getSharedPreferences("mypref", 0)
        val FCM = sharedPref.getString("SP_FCM", "")

        // Non-null only when the activity is recreated with the state written by
        // onSaveInstanceState.
        val current_url = savedInstanceState?.getString("current_url")?.replace("l=th&","l=" + la + "&")

        // A restored bit.ly URL reloads in the WebView. Any other restored URL opens in an
        // external app through ACTION_VIEW, and this WebView then loads nothing.
        if (current_url != null) {
            val uri = Uri.parse(current_url)
            val host = uri.host
            if (host == "bit.ly") {
                web_view.loadUrl(current_url);
            } else {
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse(current_url))
                startActivity(browse)
            }
        } else {
            try {
                // If EXTRA_URL was missing, url_main!! throws, and the catch turns that into an
                // error alert instead of a crash.
                web_view.loadUrl(url_main!!);
            } catch (e: Exception) {
                (CFAlertDialog.Builder(this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setTitle("เกิดข้อผิดพลาด")
                    .setMessage("กรุณาลองใหม่อีกครั้ง")
                    .addButton("ปิด", -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                    ) { dialog, which ->
                        dialog.dismiss()
                    })
                    .show()
            }
        }

        mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        }

    }

    /**
     * Saves the WebView's current URL so onCreate can restore it. It is null before any page has
     * loaded, in which case onCreate falls back to the start URL.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_url", web_view.url);
    }

    /**
     * Back walks WebView history first. At its root, a first press arms the flag and shows a
     * toast, and a second press within 2000 ms runs the normal back action.
     */
    override fun onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }
            // A second back press within two seconds leaves the screen
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.press_back_again), Toast.LENGTH_SHORT)
                .show()
            // Handler() binds to the looper of the calling thread, here the main thread, so the
            // reset runs on the UI thread after 2000 ms and a later press starts over.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

    /**
     * Hides the WebView and latches error, after which showWebView leaves it hidden for the life
     * of the activity.
     */
    private fun showError() {
        error = true
        web_view.setVisibility(View.GONE)
    }

    private fun showWebView() {
        if (!error) {
            web_view.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The file name is everything after the last slash. For example, a URL ending
     * /files/report.pdf?v=2 gives report.pdf?v=2 with the query kept, and a URL ending in a slash
     * gives an empty name. The system DownloadManager runs the transfer and posts a notification
     * when it completes; the toast only confirms that it was queued.
     */
    private fun downloadFile(url: String) {
        val fileName = url.substring(url.lastIndexOf('/') + 1)

        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        val text = getString(R.string.downloading)
        toast(this, text)
    }

    interface RetrofitInterfaceLocation {
        @POST
        fun locationUser(@Body input: SendLocation, @Url url: String): Call<SendLocationResponse>
    }

    /**
     * On SDK 21 and up, this answers the pending file input. With RESULT_OK it returns the picked
     * item's data string, or the camera file path when there is no data intent. Any other result
     * sends an empty array, which cancels the input. The callback is cleared afterwards so it
     * fires once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent)
                return
            }

            // Starts empty rather than null, so a cancelled pick still answers the page and
            // releases the input.
            var results: Array<Uri>? = arrayOf()

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture that used EXTRA_OUTPUT usually returns no data intent, so the
                // saved mCameraPhotoPath is reported. If an intent arrives without data,
                // dataString is null and the result stays empty.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        val uris =
                            arrayOf(Uri.parse(mCameraPhotoPath)).filterNotNull().toTypedArray()
                        results = uris
                    }
                } else {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        val uris =
                            arrayOf(Uri.parse(dataString)).filterNotNull().toTypedArray()
                        results = uris
                    }
                }
            }

            mFilePathCallback!!.onReceiveValue(results!!)
            mFilePathCallback = null
        } else if (Build.VERSION.SDK_INT <= 19) {
            // For SDK 19 and below, mUploadMessage is answered with null whatever the result code,
            // then cleared.
            if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessage == null) {
                super.onActivityResult(requestCode, resultCode, intent)
                return
            }
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == this.mUploadMessage) {
                    return
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (null == intent) {

                    } else {
                        try {
                            val cameraPhotoUri = intent.data
                        } catch (e: Exception) {
                            Toast.makeText(
                                applicationContext,
                                "activity :" + e,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                mUploadMessage!!.onReceiveValue(null)
                mUploadMessage = null
            }
        }
    }

    /**
     * Shows a cancellable spinner and posts the phone, password and FCM token to app/login. On
     * success it stores the token and loads that token's login page in the WebView. A rejected
     * login or a transport failure dismisses the spinner, shows an alert and signs out of
     * Firebase.
     */
    private fun loginUser(in_phone: String, in_Pass: String, in_token: String) {
        val hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("เข้าสู่ระบบ...")
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()

        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(80, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        val service = retrofit.create(RetrofitInterfaceLogin::class.java)

        val login = LoginRequest()
        login.phone = in_phone
        login.password = in_Pass
        login.fcm_token = in_token

        service.loginUser(login).enqueue(
            object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    hud.dismiss()

                    // The response's error flag, not the HTTP status, decides between the rejected
                    // and the successful path.
                    val loginResponse = response.body()!!
                    val err_login_ = loginResponse.error

                    if (err_login_) {
                        (CFAlertDialog.Builder(this@MainWebDemoPlayActivity)
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                            .setTitle("เข้าสู่ระบบไม่สำเร็จ")
                            .setMessage("กรุณาตรวจสอบชื่อผู้ใช้งานหรือรหัสผ่าน")
                            .addButton("ปิด", -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                            ) { dialog, which ->
                                dialog.dismiss()
                            })
                            .show()
                        mAuth?.signOut()

                    } else {
                        // The stored token also sets the path of later location posts, and
                        // app/login/ plus the token gives the page loaded into the WebView.
                        token_login = response.body()!!.token
                        val url = "app/login/"+token_login
                        val url_login_ = "https://login.example/"+ url
                        web_view.loadUrl(url_login_)

                    }

                }

                // The alert's close button also finishes the activity, so a connection failure
                // leaves this screen once the user dismisses it.
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    hud.dismiss()
                    (CFAlertDialog.Builder(this@MainWebDemoPlayActivity)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                        .setTitle("เกิดข้อผิดพลาดในการเชื่อมต่อ")
                        .setMessage("ไม่พบการเชื่อมต่อ")
                        .addButton("ปิด", -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        })
                        .show()
                    mAuth?.signOut()

                }
            })
    }

    /**
     * Fixed relative path app/login, resolved against the Retrofit base URL; the request body is
     * serialized by Gson.
     */
    interface RetrofitInterfaceLogin {
        @POST("app/login")
        fun loginUser(@Body input: LoginRequest): Call<LoginResponse>
    }

    private fun showTextHeadup() {
    }
    /**
     * Animates the three heading labels and three buttons to a translationX of 3000 px, pushing
     * them right. translationX is an absolute offset from the layout position, so calling this
     * again does not move them further.
     */
    private fun hideTextHeadup() {
        textViewHead1.animate().translationX(3000F)
        textViewHead2.animate().translationX(3000F)
        textViewHead3.animate().translationX(3000F)
        buttonHead1.animate().translationX(3000F)
        buttonHead2.animate().translationX(3000F)
        buttonHead3.animate().translationX(3000F)
    }
}
