/*
 * Shows the dashboard screen: taps on the tiles and buttons are forwarded to DashboardViewModel,
 * its state flow is collected to redraw every tile, and its event flow is collected to handle
 * failures, installation limits and 3D atlas launches. Rendering redraws everything from each
 * state object, and a null section puts its tile into a loading look. Each onResume asks the view
 * model to check payment info, using the auth type passed through newInstance, and to hide the
 * Unity loading overlay. A MemoryMonitor starts with the view and logs memory before Unity is
 * launched. Dialog callbacks either reload the dashboard or log out and go back to the splash
 * screen.
 */
package ru.ixtefen.ui.dashboard

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentDashboardBinding
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.signup.SignupLoginFailure
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.ui.unity.MemoryMonitor
import ru.ixtefen.ui.unity.UnityOperationsFactory

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {

    private val binding by viewBinding(FragmentDashboardBinding::bind)

    private val viewModel by viewModels<DashboardViewModel>()

    private var memoryMonitor: MemoryMonitor? = null

    /**
     * Read from the arguments on first access and then kept; it falls back to an empty string when
     * the fragment was built without newInstance.
     */
    private val loginAuthType: String by lazy {
        arguments?.getString(LOGIN_AUTH_TYPE) ?: ""
    }

    companion object {

        private const val LOGIN_AUTH_TYPE = "LOGIN_AUTH_TYPE"

        /**
         * Passed with the Unity intent to startActivityForResult in renderEvent.
         */
        private const val UNITY_REQUEST_CODE = 1

        /**
         * The auth type goes into the arguments Bundle rather than a field, so the framework
         * restores it when the fragment is recreated.
         */
        fun newInstance(authType: String): Fragment =
            DashboardFragment().apply {
                arguments = bundleOf(LOGIN_AUTH_TYPE to authType)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also hides the integrity test button, so it stays hidden until something else shows it.
        initClickListeners()

        // The status bar inset is added as a top margin so both buttons sit below the status bar
        // instead of under it.
        binding.settingsButton.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
        binding.searchButton.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        binding.atlas.setOnClickListener { viewModel.onAtlasClicked() }
        binding.textTests.setOnClickListener { viewModel.onTextQuestionsClicked() }
        binding.articles.setOnClickListener { viewModel.onArticlesClicked() }
        binding.videos.setOnClickListener { viewModel.onVideoLessonsClicked() }
        binding.anatomySystem.setOnClickListener { viewModel.onChangeAnatomySystemClicked() }
        binding.settingsButton.setOnClickListener { viewModel.onSettingsClicked() }
        binding.searchButton.setOnClickListener { viewModel.onSearchClicked() }
        // launchWhenStarted pauses state collection while the view is below STARTED, while events
        // below use flowWithLifecycle, which cancels collection when the view drops below STARTED
        // and restarts it when STARTED is reached again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { viewState ->
                renderState(viewState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { event -> renderEvent(event) }
        }
        
        // Initialize memory monitor
        memoryMonitor = MemoryMonitor(requireContext()).apply {
            startMonitoring()
        }
    }

    private fun initClickListeners() {
        binding.atlas3d.setOnClickListener { viewModel.onAtlas3dClicked() }
        val integrityTestButton = binding.integrityTestButton!!
        integrityTestButton.isVisible = false
        integrityTestButton.setOnClickListener { viewModel.onIntegrityTestClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so payment info is checked again each time the user comes back to
        // this screen, including after returning from Unity.
        viewModel.checkUserPaymentInfo(loginAuthType)
        viewModel.hideUnityLoading()
    }

    /**
     * Each render step writes to its own views, so the order of the calls does not change the
     * result.
     */
    internal fun renderState(state: DashboardViewState) = with(state) {
        renderAvatar(userAvatarUrl)
        renderAnatomySystem(anatomySystem, language)
        renderTextTests(textTests)
        renderArticles(articles)
        renderVideos(videos)
        renderAtlas(atlas)
        renderAtlas3d(unity)
        renderUnityLoading(isUnityLoading)
    }

    private fun renderAvatar(avatarUrl: String?) {
        // With no URL the placeholder is loaded directly. Otherwise the same placeholder covers
        // loading, errors and null data, and memory, disk and network caching are all enabled.
        if (avatarUrl == null) {
            binding.userAvatar.load(R.drawable.ic_avatar_placeholder) {
                transformations(CircleCropTransformation())
            }
        } else {
            binding.userAvatar.load(avatarUrl) {
                placeholder(R.drawable.ic_avatar_placeholder)
                error(R.drawable.ic_avatar_placeholder)
                fallback(R.drawable.ic_avatar_placeholder)
                crossfade(true)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
                transformations(CircleCropTransformation())
            }
        }
    }

    private fun renderAnatomySystem(anatomySystem: AnatomySystem?, language: Language) {
        if (anatomySystem != null) {
            binding.anatomySystem.text = anatomySystem.getName(language)
            binding.anatomySystem.isVisible = true
            binding.anatomySystemShimmer.isVisible = false
        } else {
            // isInvisible keeps the button's layout space while the shimmer is shown, so nearby
            // views do not shift when the name arrives. The old text is not cleared.
            binding.anatomySystem.isInvisible = true
            binding.anatomySystemShimmer.isVisible = true
        }
    }

    /**
     * A null section means the data has not loaded yet. For example, 10 correct and 3 wrong
     * answers reach setProgress only once the state is non-null.
     */
    private fun renderTextTests(textTests: DashboardTextTestViewState?) {
        with(binding.textTests) {
            if (textTests != null) {
                isLoading = false
                totalQuestions = textTests.totalQuestions
                setProgress(textTests.correctAnswers, textTests.wrongAnswers)
                completed = textTests.completedPercent
            } else {
                isLoading = true
            }
        }
    }

    private fun renderArticles(articles: DashboardArticlesViewState?) {
        with(binding.articles) {
            if (articles != null) {
                isLoading = false
                totalArticlesNumber = articles.totalNumberOfArticles
                readArticlesNumber = articles.numberOfReadArticles
            } else {
                isLoading = true
            }
        }
    }

    private fun renderVideos(videos: DashboardVideosViewState?) {
        with(binding.videos) {
            if (videos != null) {
                isLoading = false
                totalVideosNumber = videos.totalNumberOfVideos
                watchedVideosNumber = videos.numberOfWatchedVideos
            } else {
                isLoading = true
            }
        }
    }

    /**
     * Works like the text tests tile, and also loads the logo of the current anatomy system.
     */
    private fun renderAtlas(atlas: DashboardAtlasViewState?) {
        with(binding.atlas) {
            if (atlas != null) {
                isLoading = false
                totalQuestions = atlas.totalQuestions
                completed = atlas.completedPercent
                setProgress(atlas.correctAnswers, atlas.wrongAnswers)
                displayAnatomySystemLogo(atlas.anatomySystemLogoUrl)
            } else {
                isLoading = true
            }
        }
    }

    private fun renderAtlas3d(unityData: String?) {
        // A new UnityOperations is created and asked for availability on every state render.
        val unityOperations = UnityOperationsFactory.create()
        val isUnityAvailable = unityOperations.isUnityAvailable()

        if (isUnityAvailable) {
            // When Unity is available, the tile stays in loading until unityData is non-null. When
            // it is not available, the tile is hidden.
            binding.atlas3d.isLoading = unityData == null
            binding.atlas3d.isVisible = true
        } else {
            binding.atlas3d.isVisible = false
        }
    }

    private fun renderUnityLoading(isLoading: Boolean) {
        binding.loading.loadingLayout.isVisible = isLoading
    }

    internal fun renderEvent(event: DashboardViewEvent) {
        when (event) {
            is DashboardViewEvent.DashboardFailure ->
                with(event.failure) {
                    // A non-null failure shows a dialog that cannot be cancelled. Retry is offered
                    // for every failure except InvalidToken, which leaves only OK, and
                    // onDialogResultOk then logs out.
                    if (this != null) {
                        showErrorDialog(
                            this,
                            canCancel = false,
                            canRetry = this !is SignupLoginFailure.InvalidToken
                        )
                    } else {
                        // A null failure logs the user out and restarts at the splash screen.
                        // Finishing the activity keeps back navigation from returning to the
                        // dashboard.
                        ParseUser.logOutInBackground()
                        startActivity(SplashActivity.createIntent(requireContext()))
                        requireActivity().finish()
                    }
                }
            is DashboardViewEvent.ExceededInstallationsNumber -> {
                // Too many installations leads to the splash screen with the logout flag set.
                startActivity(
                    SplashActivity.createLogOutIntent(
                        requireContext(),
                        isLogout = true
                    )
                )
                requireActivity().finish()
            }
            is DashboardViewEvent.LaunchUnity -> {
                val unityOperations = UnityOperationsFactory.create()
                
                // First check if Unity can be launched
                if (!unityOperations.canLaunchUnity()) {
                    showUnityNotAvailableMessage()
                    return
                }
                
                // Log memory state before launch
                memoryMonitor?.logMemoryState("Before Unity launch")
                
                // Launch Unity using the operations interface
                val unityIntent = unityOperations.launchUnity(requireActivity(), event.unityData)
                if (unityIntent != null) {
                    startActivityForResult(unityIntent, UNITY_REQUEST_CODE)
                } else {
                    showUnityNotAvailableMessage()
                }
            }
        }
    }

    /**
     * Retry reloads the whole dashboard rather than only the part that failed.
     */
    override fun onDialogResultRetry() {
        viewModel.loadDashboard()
    }

    /**
     * OK logs out and restarts at the splash screen, the same as a null failure event.
     */
    override fun onDialogResultOk() {
        ParseUser.logOutInBackground()
        startActivity(SplashActivity.createIntent(requireContext()))
        requireActivity().finish()
    }

    /**
     * The view model decides what happens on back navigation.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Shown both when Unity cannot be launched and when no launch intent could be built.
     */
    private fun showUnityNotAvailableMessage() {
        Toast.makeText(
            requireActivity(),
            "Unity is not available in this build variant",
            Toast.LENGTH_LONG
        ).show()
    }
}
