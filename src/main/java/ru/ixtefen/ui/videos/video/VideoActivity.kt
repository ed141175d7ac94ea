/*
 * Shows a lesson video by loading a streaming link into a WebView and recovers from load failures.
 * onCreate sets up the WebView, then asks VideoLessonViewModel to load by Vimeo id or lesson id;
 * renderState loads the resulting URL and renderEvent shows error dialogs. Main-frame load errors
 * go through a ladder: a connectivity check, then one automatic retry after clearing cookies and
 * cache, then a dialog. Dialog buttons come back through a fragment result keyed by
 * dialogResultKey, and they either reload lastLoadedUrl or finish. The activity lifecycle drives
 * WebView pause, resume and teardown, and a crashed renderer is swapped for a new WebView.
 */
package ru.ixtefen.ui.videos.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.terrakok.cicerone.Router
import com.google.android.exoplayer2.C
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.ixtefen.R
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.databinding.VideoActivityBinding
import ru.ixtefen.ui.core.AppDialogFragment
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.utils.toVisibility

import timber.log.Timber

/**
 * Hilt injects router and analyticsTracker, so they can only be read after super.onCreate.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    /**
     * Counts automatic retries over the whole activity. Nothing shown resets it, so
     * handleWebViewLoadError retries on its own at most maxWebViewErrorRetries times in total.
     */
    private var webViewErrorRetries = 0
    private val maxWebViewErrorRetries = 2
    private val binding: VideoActivityBinding by viewBinding(VideoActivityBinding::bind)

    private val viewModel: VideoLessonViewModel by viewModels()

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    // Unset position marker
    private var startPosition: Long = C.TIME_UNSET
    private var startAutoPlay = true
    private val isEdgeToEdgeEnabled = true
    private var webView: WebView? = null
    /**
     * Holds the exact URL passed to loadUrl, including any _ts parameter. Retries and renderer
     * recovery reload this string unchanged. It stays null until renderState receives a non-blank
     * link.
     */
    private var lastLoadedUrl: String? = null
    /**
     * Allows only one automatic retry per load. renderState clears it for a new link and
     * onDialogResultRetry clears it for a user retry.
     */
    private var didRetryAfterError: Boolean = false

    /**
     * Always returns the constant true.
     */
    override fun isEdgeToEdgeEnabled(): Boolean {
        return isEdgeToEdgeEnabled
    }

    companion object {
        private const val KEY_START_POSITION = "keyStartPosition"
        private const val KEY_START_AUTOPLAY = "keyStartAutoPlay"
        private const val PARAM_EXTRA_IS_PUSH_VIDEO = "isPushVideo"
        private const val PARAM_EXTRA_LESSON_ID = "lessonId"
        private const val PARAM_EXTRA_VIMEO_ID = "vimeoId"
        private const val PARAM_EXTRA_YOUTUBE_ID = "youTubeId"
        private const val PARAM_EXTRA_YANDEX_ID = "yandexId"

        /**
         * onCreate reads only the lesson id and the Vimeo id, and it prefers the Vimeo id when
         * both are non-empty. Null ids are stored as null extras and later read as "".
         */
        fun createIntent(
            context: Context,
            lessonId: String,
            vimeoVideoId: String?,
            youtubeVideoId: String?,
            yandexVideoId: String? = null,
            isPushVideo: Boolean = false
        ): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(PARAM_EXTRA_LESSON_ID, lessonId)
                putExtra(PARAM_EXTRA_VIMEO_ID, vimeoVideoId)
                putExtra(PARAM_EXTRA_YOUTUBE_ID, youtubeVideoId)
                putExtra(PARAM_EXTRA_YANDEX_ID, yandexVideoId)
                putExtra(PARAM_EXTRA_IS_PUSH_VIDEO, isPushVideo)
            }
        }
    }

    /**
     * Evaluates to "DialogResultKey.VideoActivity". Every dialog and the result listener share
     * this key, so button presses come back to this activity.
     */
    private val dialogResultKey = "DialogResultKey.${this::class.java.simpleName}"

    /**
     * setupWebView must run before the flows are collected so that renderState finds a non-null
     * webView. It also runs before clearWebViewStorage so that the cache clear has a WebView to
     * act on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_IxteFen_Main)
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.run {
            setNavigationBarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
        }
        setContentView(R.layout.video_activity)
        setupWebView()

        // Storage is wiped only on a fresh start, so a configuration change keeps the cookies and
        // cache.
        if (savedInstanceState == null) {
            clearWebViewStorage()
        }

        Log.d("mylogs", "Video activity on create")

        // Events are collected only while the activity is STARTED, so dialogs are never shown
        // while it is stopped.
        lifecycleScope.launch {
            viewModel
                .viewEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        lifecycleScope.launchWhenStarted {
            viewModel
                .viewStateFlow
                .collect { renderState(it) }
        }

        // The listener is bound to this activity's lifecycle. A bundle without the action key
        // defaults to OK, which finishes the activity.
        supportFragmentManager.setFragmentResultListener(
            dialogResultKey,
            this
        ) { _, bundle ->
            // 1 = cancel, 2 = retry, anything else = ok
            when (bundle.getInt(BaseFragment.RESULT_DIALOG_ACTION_KEY, BaseFragment.RESULT_DIALOG_ACTION_OK)) {
                BaseFragment.RESULT_DIALOG_ACTION_CANCEL -> onDialogResultCancel()
                BaseFragment.RESULT_DIALOG_ACTION_RETRY -> onDialogResultRetry()
                else -> onDialogResultOk()
            }
        }

        // Uses system-bar insets as margins so the close button stays clear of the status and
        // navigation bars in edge-to-edge mode.
        binding.close.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin()
            }
        }
        binding.close.setOnClickListener { finish() }
        binding.webview.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }


        binding.loading.loadingLayout.backgroundTintList = AppCompatResources.getColorStateList(
            this,
            android.R.color.transparent
        )

        // On recreation only the start position and autoplay flag come back, and no load call is
        // made here. On a fresh start, if both ids are empty, nothing is loaded.
        if (savedInstanceState != null) {
            startPosition = savedInstanceState.getLong(KEY_START_POSITION)
            startAutoPlay = savedInstanceState.getBoolean(KEY_START_AUTOPLAY)
        } else {
            clearStartPosition()

            val vimeoLessonId = intent.extras?.getString(PARAM_EXTRA_VIMEO_ID, "") ?: ""
            val lessonId = intent.extras?.getString(PARAM_EXTRA_LESSON_ID, "") ?: ""
            if (vimeoLessonId.isNotEmpty()) {
                Log.d("mylogs", "Opening video by vimeo id")
                loadVideoSelectedByVimeoId(vimeoLessonId)
            } else if (lessonId.isNotEmpty()) {
                Log.d("mylogs", "Opening video by lesson id")
                loadVideoSelectedByLessonId(lessonId)
            }
        }
    }

    /**
     * onCreate filters only empty strings. An id made only of spaces reaches this check and
     * finishes the activity.
     */
    private fun loadVideoSelectedByVimeoId(videoId: String) {
        Log.d("mylogs", "triggering loading vimeo video")
        if (videoId.isNotBlank())
            viewModel.loadByVideoId(videoId)
        else
            finish()
    }


    private fun loadVideoSelectedByLessonId(lessonId: String) {
        Log.d("mylogs", "triggering loading lesson video")
        if (lessonId.isNotBlank())
            viewModel.loadByLessonId(lessonId)
        else
            finish()
    }

    /**
     * Called with binding.webview at startup and with a replacement after a renderer crash. In
     * both cases the configured view becomes the webView field.
     */
    private fun setupWebView(target: WebView = binding.webview) {
        webView = target.let { webView ->
            createWebViewClient(webView)
            webView.webChromeClient = MyChrome(this.applicationContext, this)
            webView.settings.apply {
                @SuppressLint("SetJavaScriptEnabled")
                javaScriptEnabled = true
                allowFileAccess = true
                // Always fetches from the network, so a stale player page is never served from
                // cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                // Lets the player start playback without a tap.
                mediaPlaybackRequiresUserGesture = false
                loadWithOverviewMode = true
                useWideViewPort = true
                offscreenPreRaster = true
                // Allows some HTTP subresources to load inside HTTPS pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Accept cookies, including third-party ones
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            // Appends a fixed suffix to the platform default user agent. Any failure leaves the
            // default agent in place.
            try {
                val base = WebSettings.getDefaultUserAgent(this)
                webView.settings.userAgentString = "$base Chrome/114 Mobile"
            } catch (_: Throwable) {}
            // With the second argument true, the renderer's importance is waived while the view is
            // not visible.
            try {
                webView.setRendererPriorityPolicy(
                    android.webkit.WebView.RENDERER_PRIORITY_IMPORTANT,
                    true
                )
            } catch (_: Throwable) {}
            webView.setBackgroundColor(Color.BLACK)

            webView
        }
    }

    private fun createWebViewClient(webViewPlayer: WebView) {
        // Every error is logged, but only main-frame failures start recovery. Errors in
        // subresources such as images or scripts do not interrupt playback handling.
        webViewPlayer.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                val isMainFrame = request.isForMainFrame
                val url = request.url?.toString()
                val code = error.errorCode
                val details = error.description?.toString()
                logWebViewError("onReceivedError", url, code, details, isMainFrame)
                if (isMainFrame) {
                    handleWebViewLoadError("$code: $details")
                }
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                val isMainFrame = request.isForMainFrame
                val url = request.url?.toString()
                val code = errorResponse.statusCode
                val details = errorResponse.reasonPhrase
                logWebViewError("onReceivedHttpError", url, code, details, isMainFrame)
                if (isMainFrame) {
                    handleWebViewLoadError("HTTP $code: $details")
                }
            }

            // Returning true tells the system the crash was handled, so the app process is not
            // killed. This holds even when the activity is finishing and no replacement is made.
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                if (!isFinishing && !isDestroyed) {
                    // A destroyed WebView can't load again, so a new one takes its place in the layout.
                    val parent = view.parent as ViewGroup
                    val index = parent.indexOfChild(view)
                    parent.removeView(view)
                    // The replacement takes the old view's id, index and layout params, so it
                    // occupies the same slot.
                    val replacement = WebView(this@VideoActivity).apply { id = view.id }
                    parent.addView(replacement, index, view.layoutParams)
                    // At this point webView still refers to the crashed view; setupWebView then
                    // points it at the replacement.
                    try { webView?.destroy() } catch (_: Throwable) {}
                    FirebaseCrashlytics.getInstance().log("WebView render process gone; recreating WebView")
                    Timber.w("WebView render process gone; recreating WebView")
                    setupWebView(replacement)
                    // Try to resume the last URL
                    lastLoadedUrl?.let { reloadUrlWithGuards(it) }
                }
                return true
            }
        }
    }

    /**
     * Each step has its own try, so a failure in one does not skip the others.
     */
    private fun clearWebViewStorage() {
        try {
            CookieManager.getInstance().apply {
                removeAllCookies(null)
                flush()
            }
        } catch (_: Throwable) {}
        try {
            webView?.clearCache(true)
        } catch (_: Throwable) {}
        try {
            WebStorage.getInstance().deleteAllData()
        } catch (_: Throwable) {}
    }

    /**
     * Order matters: no URL leads to a generic dialog, offline leads to a no-connection dialog, an
     * untried load gets a silent retry, and anything else gets the generic dialog.
     */
    private fun handleWebViewLoadError(details: String? = null) {
        // Avoid showing dialogs if activity is finishing / destroyed
        if (isFinishing || isDestroyed) return

        val url = lastLoadedUrl
        FirebaseCrashlytics.getInstance().log("WebView load error for url=$url details=${details ?: "n/a"}")
        Timber.e("WebView load error for url=%s details=%s", url, details ?: "n/a")

        if (url == null) {
            showDialog(
                resources.getString(R.string.video_error),
                resources.getString(R.string.Oops),
                canRetry = true,
                canCancel = true
            )
            return
        }

        // Check connectivity first
        if (!isOnline()) {
            showDialog(
                resources.getString(R.string.error_no_connection),
                resources.getString(R.string.Oops),
                canRetry = true,
                canCancel = true
            )
            return
        }

        // Retry with cookie and cache reset (limited attempts)
        if (!didRetryAfterError && webViewErrorRetries < maxWebViewErrorRetries) {
            didRetryAfterError = true
            webViewErrorRetries += 1
            // Clear cookies and cache
            try {
                CookieManager.getInstance().apply {
                    removeAllCookies(null)
                    flush()
                }
            } catch (_: Throwable) {}
            webView?.clearCache(true)

            reloadUrlWithGuards(url)
            return
        }

        // Show generic error as last resort
        showDialog(
            resources.getString(R.string.video_error),
            resources.getString(R.string.Oops),
            canRetry = true,
            canCancel = true
        )
    }

    /**
     * Reloads the URL exactly as given, with no new cache buster. Both offline status and a
     * throwing loadUrl end in a retryable dialog instead of a silent failure.
     */
    private fun reloadUrlWithGuards(url: String) {
        if (!isOnline()) {
            showDialog(
                resources.getString(R.string.error_no_connection),
                resources.getString(R.string.Oops),
                canRetry = true,
                canCancel = true
            )
            return
        }
        try {
            webView?.loadUrl(url)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Timber.e(t, "Failed to reload url: %s", url)
            showDialog(
                resources.getString(R.string.video_error),
                resources.getString(R.string.Oops),
                canRetry = true,
                canCancel = true
            )
        }
    }

    private fun logWebViewError(source: String, url: String?, code: Int, details: String?, isMainFrame: Boolean) {
        val mainFrameTag = "mainFrame=$isMainFrame"
        val msg = "WebView error@$source $mainFrameTag code=$code url=${url ?: "n/a"} details=${details ?: "n/a"}"
        FirebaseCrashlytics.getInstance().log(msg)
        Timber.w(msg)
    }

    /**
     * Reports online only if the active network has both INTERNET and VALIDATED capabilities. Any
     * exception is treated as online, so a load is still attempted.
     */
    private fun isOnline(): Boolean {
        return try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (_: Throwable) {
            true
        }
    }

    /**
     * Only URLs containing that player path are changed. "…/player/video/a" becomes
     * "…/player/video/a?_ts=<current millis>", and "…/a?x=1" becomes "…/a?x=1&_ts=<millis>", which
     * gives each load a unique URL.
     */
    private fun maybeAddCacheBuster(urlString: String): String {
        val needsBuster = urlString.contains("runtime.video.cloud.yandex.net/player/video/")
        if (!needsBuster) return urlString
        val separator = if (urlString.contains("?")) "&" else "?"
        return "$urlString${separator}_ts=${System.currentTimeMillis()}"
    }

    /**
     * Once loading is finished, a null or blank link closes the activity. A valid link resets the
     * retry flag and is loaded with its cache buster.
     */
    fun renderState(state: VideoLessonViewState) {
        binding.loading.loadingLayout.visibility = state.isLoading.toVisibility()
        if(!state.isLoading) {
            val videoStreamingLink = state.videoStreamingLink
            if (videoStreamingLink.isNullOrBlank()) {
                finish()
            } else {
                Timber.tag("my logs").d("Video link is ${state.videoStreamingLink}")
                didRetryAfterError = false
                val url = maybeAddCacheBuster(videoStreamingLink)
                lastLoadedUrl = url
                webView?.loadUrl(url)
            }
        }
    }

    /**
     * Both failure dialogs have neither retry nor cancel, so their only result is OK, which
     * finishes the activity.
     */
    fun renderEvent(event: VideoLessonViewEvent) {
        when (event) {
            is VideoLessonViewEvent.VideoLessonFailure -> {
                showDialog(
                    resources.getString(R.string.video_error),
                    resources.getString(R.string.Oops)
                )
            }

            is VideoLessonViewEvent.VideoLessonNotFoundFailure -> {
                showDialog(
                    resources.getString(R.string.video_not_found, event.videoLessonId),
                    resources.getString(R.string.Oops)
                )
            }
        }
    }

    /**
     * The dialog is not cancelable, so it can only be closed through its buttons. That guarantees
     * a result reaches the listener registered in onCreate.
     */
    private fun showDialog(
        message: String,
        title: String? = null,
        canRetry: Boolean = false,
        canCancel: Boolean = false,
        isYesNo: Boolean = false
    ) {
        val dialog = AppDialogFragment.newInstance(
            resultKey = dialogResultKey,
            message = message,
            title = title,
            canRetry = canRetry,
            canCancel = canCancel,
            isYesNo = isYesNo
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    private fun onDialogResultOk() {
        finish()
    }

    /**
     * If no URL was ever loaded, there is nothing to retry, so the activity finishes.
     */
    private fun onDialogResultRetry() {
        lastLoadedUrl?.let {
            didRetryAfterError = false
            reloadUrlWithGuards(it)
        } ?: finish()
    }

    private fun onDialogResultCancel() {
        finish()
    }

    /**
     * Only resets the start position and replaces the intent. The new intent's ids are not loaded
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        clearStartPosition()
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Timers are resumed before onResume, the reverse of the order used in onPause.
            webView?.resumeTimers()
            webView?.onResume()
        } catch (_: Throwable) {}
    }

    override fun onPause() {
        super.onPause()
        try {
            webView?.onPause()
            // pauseTimers acts on all WebViews in the process, not just this one.
            webView?.pauseTimers()
        } catch (_: Throwable) {}
    }

    override fun onStop() {
        super.onStop()
        try {
            // Pauses timers again in case onPause's try block failed before reaching pauseTimers.
            webView?.pauseTimers()
        } catch (_: Throwable) {}
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy, while the view is still attached to the window.
        safeDestroyWebView()
        super.onDestroy()
    }

    /**
     * The clients are replaced with defaults so that callbacks such as the renderer-crash handler
     * cannot reach this activity during teardown. The page is blanked and the view detached before
     * destroy. The finally block clears the field even if a step throws, so the view is never
     * destroyed twice.
     */
    private fun safeDestroyWebView() {
        val v = webView ?: return
        try {
            v.stopLoading()
            v.webChromeClient = WebChromeClient()
            v.webViewClient = WebViewClient()
            // Unload the current page before destroying
            try { v.loadUrl("about:blank") } catch (_: Throwable) {}
            v.clearHistory()
            v.removeAllViews()
            (v.parent as? ViewGroup)?.removeView(v)
            v.destroy()
        } catch (_: Throwable) {
        } finally {
            webView = null
        }
    }

    /**
     * Saves the start position and autoplay flag that onCreate restores on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean(KEY_START_AUTOPLAY, startAutoPlay)
            putLong(KEY_START_POSITION, startPosition)
        }
    }

    /**
     * Resets to autoplay from an unset position; it is used on a fresh start and on a new intent.
     */
    private fun clearStartPosition() {
        startAutoPlay = true
        startPosition = C.TIME_UNSET
    }
}
