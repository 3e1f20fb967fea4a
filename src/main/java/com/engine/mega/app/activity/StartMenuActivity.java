/*
 * Runs the game start menu: it reads stored language and music settings, loads a background image
 * and a visibility flag from a Firebase "config" node, and wires buttons that play a click sound
 * and then open web pages or other apps. The demo button shows a panel and fetches entries once
 * from the "demo_game" node into productList, sorted by pos descending. The card adapter holds
 * that same list, so the grid shows whatever the latest fetch put there. Background music is a
 * service started or stopped from the stored "bg_sound" flag on create, resume and toggle, and
 * stopped on pause and stop. A Google sign-in result is exchanged for a Firebase credential.
 */
package com.engine.mega.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.engine.mega.app.R;
import com.engine.mega.app.edset.MainWebActivity;
import com.engine.mega.app.edset.MainWebDemoPlayActivity;
import com.engine.mega.app.models.Product;
import com.engine.mega.app.service.MusicPlayBg;
import com.engine.mega.app.swipetogridview.SwipeToGridViewAdapter;
import com.engine.mega.app.swipetogridview.SwipeToGridViewLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class StartMenuActivity extends AppCompatActivity {

    /**
     * Shared by reference with CardsAdapter, which keeps the same list object. Clearing and
     * refilling it in getDemoGame changes what the grid shows, and the grid's click handler
     * indexes this same list.
     */
    List<Product> productList = new ArrayList<>();

    private ConstraintLayout demo_layout;
    private ConstraintLayout layout_title_demo;
    private Button button_back_menu;
    private SwipeToGridViewLayout swipeToGridViewLayout;
    private Button button_demo;
    private Button button_toggle_music;
    private Button button_register;
    private Button button_login;
    private Button button_contact;
    private Button btn_la_change;
    private LinearLayout linearLayout3;
    private ImageView imageViewTitle;
    private ImageView imageViewLBackground;

    private CardsAdapter cardsAdapter;

    private CircleImageView imageViewXo;
    private CircleImageView imageViewPP;
    private LinearLayout layout_another_game;

    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * True while the demo panel is shown. onBackPressed reads it to close the panel instead of
     * leaving the screen.
     */
    private Boolean demo_show = false;
    private String tag = "MENU_PAGE";
    private Boolean music_active;

    private MediaPlayer player;

    private Context mContext;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Current language code, either "th" or "en". It starts as "th" and is replaced in onCreate by
     * the value stored under "la" in the "LA_EXTRA" preferences.
     */
    String la_value = "th";

    /**
     * Request code that ties the sign-in intent started here to the branch in onActivityResult.
     * Both places must use the same value, 101.
     */
    private int RC_SIGN_IN = 101;


    /**
     * Builds sign-in options on the games default, asking for an ID token for the web client id
     * and the email. It then starts the sign-in screen for a result, so the account comes back
     * through onActivityResult and not as a return value.
     */
    private void signInWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Turns the account's ID token into a Firebase credential and signs in with it. The outcome is
     * only logged. The listener is bound to this activity, so it is not called once the activity
     * has stopped.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("FirebaseCrashlytics", "firebaseAuthWithGoogle:" + acct.getId());

        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        Log.d("FirebaseCrashlytics", "signInWithCredential:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                    } else {
                        Log.w("FirebaseCrashlytics", "signInWithCredential:failure", task.getException());
                    }
                }
            });
    }

    /**
     * Results of other request codes are ignored here. For the sign-in code, getResult throws
     * ApiException when sign-in failed or was cancelled, and that case is logged and nothing else
     * happens.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Only a non-null account is passed on, so firebaseAuthWithGoogle can read its id
                // and token without a null check.
                if (account != null) {
                    firebaseAuthWithGoogle(account);
                }
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("FirebaseCrashlytics", "Google sign in failed", e);
            }
        }
    }

    /**
     * The two references are made when the activity object is built, before onCreate runs.
     * "demo_game" holds the product entries and "config" holds the URLs and flags read below.
     */
    DatabaseReference productDisplayData = FirebaseDatabase.getInstance("https://game-db.example").getReference("demo_game");
    DatabaseReference configData = FirebaseDatabase.getInstance("https://game-db.example").getReference("config");

    /**
     * Back first closes an open demo panel and restores the menu row, the same way
     * button_back_menu does. Only when no panel is shown does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (demo_show == true) {
            demo_layout.setVisibility(View.GONE);
            layout_title_demo.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
            demo_show = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_menu);
        // Fixes the screen to portrait. FLAG_LAYOUT_NO_LIMITS on the next line lets the window
        // draw past the system bars.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Reads the language before any view is drawn so the flag icon matches the stored choice.
        // A missing key gives "th". A stored value other than "th" or "en" matches neither branch
        // below, so the button keeps the background set by the layout.
        SharedPreferences prefs_la = getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE);
        la_value = prefs_la.getString("la", "th");

        btn_la_change = findViewById(R.id.btn_la_change);

        mContext = StartMenuActivity.this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The games SDK must be initialized before the sign-in and players clients are asked for
        // anything. Both queries below finish asynchronously, and their results change no state
        // here.
        PlayGamesSdk.initialize(StartMenuActivity.this);
        PlayGames.getGamesSignInClient(this).isAuthenticated().addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                boolean isAuthenticated = task1.getResult().isAuthenticated();
            }
        });

        PlayGames.getPlayersClient(this).getCurrentPlayer().addOnCompleteListener(task -> {
        });

        if (la_value.equals("th")) {
            btn_la_change.setBackground(ContextCompat.getDrawable(mContext, R.drawable.l_thai_icon));
        } else if (la_value.equals("en")) {
            btn_la_change.setBackground(ContextCompat.getDrawable(mContext, R.drawable.l_en_icon));
        }


        demo_layout = findViewById(R.id.demo_layout);
        linearLayout3 = findViewById(R.id.linearLayout3);
        layout_title_demo = findViewById(R.id.layout_title_demo);
        button_register = findViewById(R.id.button_register);
        button_login = findViewById(R.id.button_login);
        button_contact = findViewById(R.id.button_contact);


        imageViewXo = findViewById(R.id.imageViewXo);
        imageViewPP = findViewById(R.id.imageViewPP);
        layout_another_game = findViewById(R.id.layout_another_game);

        // Shown by default. The live "show_other_app" listener further down can hide it once the
        // config value arrives.
        layout_another_game.setVisibility(View.VISIBLE);

        // One short click sound is shared by every button handler in this activity and released in
        // onDestroy. It must exist before any listener that calls player.start() can fire.
        player = MediaPlayer.create(StartMenuActivity.this, R.raw.push);

        imageViewTitle = findViewById(R.id.imageViewTitle);
        imageViewLBackground = findViewById(R.id.imageViewLBackground);
        button_back_menu = findViewById(R.id.button_back_menu);
        swipeToGridViewLayout = findViewById(R.id.card_view);

        // Read once. When the "bg_url" node exists, its string is loaded into the background,
        // cropped to fill, with the bundled background drawable shown until the image arrives. A
        // missing node or a cancelled read leaves the layout's own image.
        configData.child("bg_url")
            .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        String url = snapshot.getValue(String.class);

                        Glide.with(getApplicationContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(R.drawable.background_start_activity)
                            .into(imageViewLBackground);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        // The adapter starts with the still-empty productList, so the grid has no cards until
        // getDemoGame fills the list and sets the adapter again.
        cardsAdapter = new CardsAdapter(mContext, productList);
        swipeToGridViewLayout.setAdapter(cardsAdapter);
        swipeToGridViewLayout.precacheViews(10);
        swipeToGridViewLayout.setOnItemClickListener(new SwipeToGridViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                player.start();
                // Position -1 means no card was hit. The click sound still plays, but nothing is
                // logged or opened.
                if (position != -1) {
                    Product product = productList.get(position);
                    Bundle bundle = new Bundle();
                    // Logs a select_content analytics event. The item id is "PG_" plus the
                    // product's pos, for example pos 7 gives "PG_7".
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "PG_" + product.getPos());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pg_game");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                    // A script longer than 10 characters is treated as a comma-separated list. One
                    // entry is picked at random and replaces each "randomElement" in the URL. For
                    // example, script "a1,b2,c3,d4" is 11 characters, so it splits into 4 entries;
                    // if "c3" is picked, a URL ending "play/randomElement" becomes "play/c3". A
                    // shorter script opens the URL unchanged.
                    if (product.getScript().length() > 10) {
                        List<String> scriptEntries = new ArrayList<>(Arrays.asList(product.getScript().split(",")));
                        Random rand = new Random();
                        String rand_element = scriptEntries.get(rand.nextInt(scriptEntries.size()));
                        String newUrl = product.getUrl().replace("randomElement", rand_element);
                        Intent intent = new Intent(mContext, MainWebDemoPlayActivity.class);
                        intent.putExtra("EXTRA_URL", newUrl);
                        intent.putExtra("EXTRA_USE_SCRIPT", false);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MainWebDemoPlayActivity.class);
                        intent.putExtra("EXTRA_URL", product.getUrl());
                        intent.putExtra("EXTRA_USE_SCRIPT", false);
                        startActivity(intent);
                    }
                }
            }
        });

        // Unlike the one-shot reads, this listener stays attached and runs again whenever the flag
        // changes. true shows the other-games row, false hides it, and a missing node leaves the
        // row as it is.
        configData.child("show_other_app")
            .addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        if (snapshot.getValue(Boolean.class) == true) {
                            layout_another_game.setVisibility(View.VISIBLE);
                        } else {
                            layout_another_game.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        // Opens the installed app when the package manager returns a launch intent for it.
        // Otherwise it opens the store page through the market scheme.
        imageViewXo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.engine.xo.game");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.engine.xo.game")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // Devices with no handler for the market scheme throw
                        // ActivityNotFoundException, so the same store page is opened as a web URL
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.engine.xo.game")));
                    }
                }
            }
        });

        // Same launch-or-store fallback as imageViewXo, for the other package.
        imageViewPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.engine.pp.game");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.engine.pp.game")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.engine.pp.game")));
                    }
                }
            }
        });

        // Flips between the two languages. It saves the new code, updates la_value so the next tap
        // flips back, and swaps the flag icon. apply() writes the preference in the background. A
        // value other than "th" or "en" matches neither branch, so tapping does nothing.
        btn_la_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                if (la_value.equals("th")) {
                    SharedPreferences prefs_la = StartMenuActivity.this.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs_la.edit();
                    editor.putString("la", "en");
                    editor.apply();
                    la_value = "en";
                    btn_la_change.setBackground(ContextCompat.getDrawable(mContext, R.drawable.l_en_icon));
                } else if (la_value.equals("en")) {
                    SharedPreferences prefs_la = StartMenuActivity.this.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs_la.edit();
                    editor.putString("la", "th");
                    editor.apply();
                    la_value = "th";
                    btn_la_change.setBackground(ContextCompat.getDrawable(mContext, R.drawable.l_thai_icon));
                }
            }
        });

        button_toggle_music = findViewById(R.id.button_toggle_music);
        button_demo = findViewById(R.id.button_demo);

        // The up_down animation is loaded and played once on the title image here. How long or how
        // often it repeats depends on the animation resource.
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_down);

        imageViewTitle.startAnimation(myAnim);

        // Must come after button_toggle_music is looked up above, because getMusicSetting sets
        // that button's background and click listener straight away.
        getMusicSetting();

        // The demo panel starts hidden. getDemoGame shows it, and button_back_menu or Back hides
        // it again.
        demo_layout.setVisibility(View.GONE);
        layout_title_demo.setVisibility(View.GONE);

        button_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDemoGame();
                player.start();
            }
        });

        button_back_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                demo_layout.setVisibility(View.GONE);
                layout_title_demo.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.VISIBLE);
                demo_show = false;
            }
        });

        // Each tap reads the "btn_register" URL fresh from config and opens it in MainWebActivity.
        // If the node does not exist, the tap only plays the sound. Login and contact below follow
        // the same pattern with their own keys.
        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                configData.child("btn_register")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                String url = snapshot.getValue(String.class);
                                Intent intent = new Intent(mContext, MainWebActivity.class);
                                intent.putExtra("EXTRA_URL", url);
                                intent.putExtra("EXTRA_USE_SCRIPT", false);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
            }
        });

        // Reads "btn_login" from config on every tap and opens it in MainWebActivity if it exists.
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                configData.child("btn_login")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                String url = snapshot.getValue(String.class);
                                Intent intent = new Intent(mContext, MainWebActivity.class);
                                intent.putExtra("EXTRA_URL", url);
                                intent.putExtra("EXTRA_USE_SCRIPT", false);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
            }
        });

        // Reads "btn_contact" from config on every tap and opens it in MainWebActivity if it
        // exists.
        button_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.start();
                configData.child("btn_contact")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                String url = snapshot.getValue(String.class);
                                Intent intent = new Intent(mContext, MainWebActivity.class);
                                intent.putExtra("EXTRA_URL", url);
                                intent.putExtra("EXTRA_USE_SCRIPT", false);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
            }
        });
    }

    /**
     * Shows the demo panel in place of the menu row, then fetches every product once. The progress
     * dialog cannot be cancelled, so it stays up until the read either returns or is cancelled;
     * both callbacks dismiss it.
     */
    private void getDemoGame() {
        demo_layout.setVisibility(View.VISIBLE);
        linearLayout3.setVisibility(View.GONE);
        layout_title_demo.setVisibility(View.VISIBLE);
        demo_show = true;

        KProgressHUD kProgressHUD = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("กำลังโหลด")
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show();

        // The query is ordered by "pos", but the local sort in onDataChange sets the final order,
        // which is descending.
        productDisplayData.orderByChild("pos")
            .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The list is cleared before it is refilled, so pressing the demo button again
                    // does not duplicate cards. If the node does not exist, the list ends up empty
                    // and the grid shows no cards.
                    if (productList.size() > 0) {
                        productList.clear();
                    }
                    if (snapshot.exists()) {
                        for (DataSnapshot productSnapshot : snapshot.getChildren()) {
                            Product product = productSnapshot.getValue(Product.class);
                            productList.add(product);
                        }
                        Log.d(tag, "Found data size " + productList.size());
                    } else {
                        Log.d(tag, "Not Found data");
                    }

                    // SORT
                    Collections.sort(productList, new SortByPosDescending());

                    // Setting the same adapter again makes the grid rebuild from the refilled
                    // list. The grid then caches 20 views, against 10 in onCreate.
                    swipeToGridViewLayout.setAdapter(cardsAdapter);
                    swipeToGridViewLayout.precacheViews(20);
                    swipeToGridViewLayout.setSwapMode();
                    // setSwapMode is called once right away and again 200 ms later on the main
                    // thread. The progress dialog is dismissed without waiting for the delayed
                    // call.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeToGridViewLayout.setSwapMode();
                        }
                    }, 200);
                    kProgressHUD.dismiss();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    kProgressHUD.dismiss();
                }
            });
    }

    /**
     * Reads "bg_sound" from the "SETTING" preferences, defaulting to true. It sets the toggle icon
     * to match, starts the music service when the setting is on, and installs the toggle handler.
     * The handler flips music_active, saves it, and starts or stops the service to match.
     */
    private void getMusicSetting() {
        SharedPreferences prefs = getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        music_active = prefs.getBoolean("bg_sound", true);
        if (music_active) {
            button_toggle_music.setBackgroundResource(R.drawable.button_toggle_music);
            startService(new Intent(StartMenuActivity.this, MusicPlayBg.class));
        } else {
            button_toggle_music.setBackgroundResource(R.drawable.button_toggle_music_mute);
        }

        button_toggle_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (music_active == true) {
                    music_active = false;
                    SharedPreferences prefs = StartMenuActivity.this.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("bg_sound", false);
                    editor.apply();

                    Intent intent = new Intent(mContext, MusicPlayBg.class);
                    stopService(intent);
                    button_toggle_music.setBackgroundResource(R.drawable.button_toggle_music_mute);
                } else {
                    music_active = true;
                    SharedPreferences prefs = StartMenuActivity.this.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("bg_sound", true);
                    editor.apply();

                    Intent intent = new Intent(mContext, MusicPlayBg.class);
                    startService(intent);
                    button_toggle_music.setBackgroundResource(R.drawable.button_toggle_music);
                }
            }
        });
    }

    /**
     * Music plays only while this screen is in the foreground. onPause and onStop both stop the
     * service, and onResume starts it again from the stored setting.
     */
    @Override
    protected void onStop() {
        stopService(new Intent(StartMenuActivity.this, MusicPlayBg.class));
        super.onStop();
    }

    @Override
    protected void onPause() {
        stopService(new Intent(StartMenuActivity.this, MusicPlayBg.class));
        super.onPause();
    }

    /**
     * Releases the click sound. This must come last, because a later player.start() on a released
     * player would fail.
     */
    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Re-reads the setting on each return to the screen, so a change saved while away takes
     * effect. The service is started when the setting is on and stopped when it is off.
     */
    @Override
    protected void onResume() {
        SharedPreferences prefs = getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        music_active = prefs.getBoolean("bg_sound", true);
        if (music_active) {
            startService(new Intent(mContext, MusicPlayBg.class));
        } else {
            stopService(new Intent(mContext, MusicPlayBg.class));
        }
        super.onResume();
    }

    // Comparator class
    private static class SortByPosDescending implements Comparator<Product> {
        /**
         * Sorts by pos, highest first. For pos 3 and 7, compare(3, 7) returns 4, which is
         * positive, so 7 is placed before 3.
         */
        public int compare(Product a, Product b) {
            return b.getPos() - a.getPos();
        }
    }

    // Adapter class
    private static class CardsAdapter extends SwipeToGridViewAdapter {

        private List<Product> list_pro = new ArrayList<>();
        private Random random = new Random(256);
        private Context mContext;

        public CardsAdapter(Context context, List<Product> pro_list) {
            super(context);
            this.mContext = context;
            // Keeps the caller's list object, not a copy, so getCount and updateView always read
            // the activity's current productList.
            this.list_pro = pro_list;
        }

        @Override
        public View createView() {
            // Inflates a card with no parent. The grid layout is left to size and attach it.
            return LayoutInflater.from(getContext()).inflate(R.layout.card_view_item_layout, null);
        }

        /**
         * Binds the card at this position: the product's name goes into the tag text, and its
         * image URL is loaded with Glide. The image is resized to 287 by 455 pixels, with a
         * sand-clock placeholder shown while it loads.
         */
        @Override
        public void updateView(int position, View view) {
            ImageView imageView = view.findViewById(R.id.btn_image);
            TextView textView = view.findViewById(R.id.textView_tag);

            Product product = list_pro.get(position);
            textView.setText(product.getName());

            try {
                // The application context is used for the load, so the image request is not tied
                // to the activity's lifecycle.
                Glide.with(mContext.getApplicationContext())
                    .load(product.getImage_url())
                    .placeholder(R.drawable.ic_sand_clock)
                    .apply(new RequestOptions().override(287, 455))
                    .into(imageView);
            } catch (Exception e) {

            }
        }

        @Override
        public int getCount() {
            // Counts the shared list, so the number of cards follows each refill in getDemoGame.
            return list_pro.size();
        }
    }
}
