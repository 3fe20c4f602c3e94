/*
 * Runs one level screen. onCreate injects dependencies, opens the guessplayer preferences and
 * fetches the activity-scoped GameViewModel, and onCreateView inflates the data-bound GameBinding.
 * onViewCreated then loads ads according to the ads_free and appodeal flags, wires click
 * listeners, observes the level LiveData and builds the team, keyboard and response lists. Every
 * handler, adapter callback and the observer receives this fragment to call back into it, while
 * teamList and responseItems are owned here and read directly by their adapters. onDestroyView
 * empties the level LiveData so a recreated view starts without the old level.
 */
package com.talnetix.guesstheplayer.game.view.game

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ads.AdsManager
import app.callbacks.GameLevelObserver
import app.game.PlayerWithTransfers
import app.game.TransferEntry
import adapters.KeyboardAdapter
import adapters.ResponseAdapter
import adapters.TeamAdapter
import app.game.decoration.ArrowDecoration
import app.game.decoration.ItemDecor
import app.game.handlers.AdLoadCallback
import app.game.handlers.AdNavigateClickListener
import app.game.handlers.ErrorLogAdListener
import app.game.handlers.GameFragmentArgs
import app.game.handlers.KeyboardLetterHandler
import app.game.handlers.LetterResponseHandler
import app.game.handlers.NavigateBackClickListener
import app.game.handlers.NextTeamClickListener
import app.game.handlers.PreviousTeamClickListener
import app.game.handlers.ScreenClickListener
import app.game.handlers.ShareScreenshotClickListener
import app.game.handlers.TeamSelectHandler
import app.game.viewmodel.GameViewModel
import app.hint.HintFragment
import app.nativead.NativeAdLoadedHandler
import app.ui.ScreenMetrics
import app.ui.databinding.GameBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.getkeepsafe.taptargetview.TapTarget
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.App
import javax.inject.Inject
import letters.LetterTile

/**
 * Fragment where the levels are played.
 * It binds the game view with the game state provided by the view model.
 */
class GameFragment : Fragment() {

    /**
     * Opened in onCreate on the same guessplayer file that onViewCreated reads again for the ad
     * flags.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Both ad flags are refreshed from preferences in every onViewCreated. ads_free defaults to
     * false and appodeal to true, so with nothing stored the Appodeal path is taken.
     */
    var adsFree = false
    var appodealEnabled = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    //Main view model, contains all the game information observed by the ui
    lateinit var gameViewModel: GameViewModel

    /**
     * Supplies the level number passed to GameViewModel.getLevel.
     */
    val args: GameFragmentArgs by navArgs()
    /**
     * Set in onCreateView and never cleared; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: GameBinding
    val binding: GameBinding
        get() = _binding

    /**
     * Initialized only when ads are on and appodeal is true; on every other path it stays
     * uninitialized and reading it throws.
     */
    lateinit var adsManager: AdsManager
    @JvmField
    var interstitialAd: InterstitialAd? = null

    var nativeAdView: TemplateView? = null

    @JvmField
    var navController: NavController? = null

    //Adapters
    lateinit var responseAdapter: ResponseAdapter
    lateinit var keyboardAdapter: KeyboardAdapter
    lateinit var teamAdapter: TeamAdapter

    var retryCount = 0
    @JvmField
    var playerName = ""
    /**
     * This same list object is given to ResponseAdapter, so it has to be changed in place, not
     * replaced, for the adapter to see the change.
     */
    @JvmField
    var responseItems = arrayListOf<LetterTile>()
    @JvmField
    var currentPlayer: PlayerWithTransfers? = null
    /**
     * Passed by reference to TeamAdapter and indexed directly by onTeamSelected, so both read the
     * same contents.
     */
    var teamList = arrayListOf<TransferEntry>()
    /**
     * Created together with the fragment and kept for its whole lifetime.
     */
    @JvmField
    val hintSheet = HintFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Dependency injection from the app.
         * ViewModelProvider.Factory holds dependencies from view model injection.
         */
        (requireContext().applicationContext as App).getComponent().inject(this)
        prefs = requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE)

        //shared view model from another fragment linked to the same activity
        gameViewModel = activity.run {
            // Scoping to requireActivity() returns the same GameViewModel to every fragment of the
            // activity and keeps it across view recreation. viewModelFactory must already be
            // injected by the line above.
            ViewModelProvider(requireActivity(), viewModelFactory)[GameViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        _binding = GameBinding.inflate(inflater, container, false)

        nativeAdView = binding.adTemplate

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its current value to each new observer, so without this clearing, the
        // observer registered in the next onViewCreated would replay the old level.
        gameViewModel.levelLiveData.value = null
    }

    override fun onResume() {
        super.onResume()
        // Requests the level on every resume. On first display this follows the request already
        // made at the end of onViewCreated, so the level is requested twice.
        gameViewModel.getLevel(args.level)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ScreenMetrics.screenSize(requireContext())
        navController = Navigation.findNavController(view)
        binding.uiState = gameViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val sharedPreferences =
            requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE)

        appodealEnabled = sharedPreferences.getBoolean("appodeal", true)
        adsFree = sharedPreferences.getBoolean("ads_free", false)
        if (!adsFree) {
            if (appodealEnabled) {
                // On the Appodeal path only the manager is created here, and the native ad
                // template is not loaded.
                adsManager = AdsManager(requireActivity())
                requireActivity()
            } else {

                // On the AdMob path, NativeAdLoadedHandler receives the loaded native ad together
                // with this fragment, and failures go to ErrorLogAdListener.
                val adLoader = AdLoader.Builder(context, getString(R.string.nativeAdIngame))
                    .forNativeAd(NativeAdLoadedHandler(this))
                    .withAdListener(ErrorLogAdListener())
                    .build()

                val adRequest = AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build()
                adLoader.loadAd(adRequest)
            }
        }

        //shareButton
        binding.shareButton.setOnClickListener(ShareScreenshotClickListener(this))
        //Navigation buttons
        binding.nextClubButton.setOnClickListener(ScreenClickListener(this, 0))
        //Toolbar
        binding.appToolbar.setNavigationOnClickListener(
            NavigateBackClickListener(
                this
            )
        )

        // These use the non-null getters below, which throw if the view is missing; they work here
        // because the fragment view exists once onCreateView has returned.
        previous_club.setOnClickListener(PreviousTeamClickListener(this))

        next_club.setOnClickListener(NextTeamClickListener(this))

        button_next.setOnClickListener(AdNavigateClickListener(this))

        //set the first level observer
        gameViewModel.levelLiveData.observe(viewLifecycleOwner, GameLevelObserver(this))

        //team list of the selected player
        binding.teamRecycler.run {
            teamAdapter = TeamAdapter(teamList, TeamSelectHandler(this@GameFragment))
            adapter = teamAdapter
            // The arrow decoration is added only when the list has none yet, so a list that
            // already carries a decoration does not get a second one stacked on it.
            if (itemDecorationCount == 0) {
                val decoration = ArrowDecoration(context)
                // The !! throws NullPointerException if the drawable resource cannot be loaded.
                decoration.drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_trending_flat_24
                )!!
                addItemDecoration(decoration)
            }
        }
        //Keyboard adapter
        binding.keyboardRecycler.run {
            keyboardAdapter = KeyboardAdapter(LetterResponseHandler(this@GameFragment))
            //set keyboard adapter
            adapter = keyboardAdapter
        }


        //saved list of found letters
        binding.responseRecycler.run {
            responseAdapter = ResponseAdapter(responseItems, KeyboardLetterHandler(this@GameFragment))
            // FlexboxLayoutManager lays the letter tiles out in rows, each row centred along its
            // main axis and across it.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            layoutManager.alignItems = AlignItems.CENTER
            // ItemDecor receives the screen size divided by the item size, both from
            // ScreenMetrics.
            val ratio = ScreenMetrics.screenSize(requireContext()) / ScreenMetrics.itemSize(requireContext())
            ScreenMetrics.screenSize(requireContext())
            ScreenMetrics.itemSize(requireContext())
            addItemDecoration(ItemDecor(ratio))
            this.layoutManager = layoutManager
            // Nested scrolling is turned off so this list does not take part in scrolling with its
            // parent.
            this.isNestedScrollingEnabled = false
            //set the response adapter
            adapter = responseAdapter
            //notify data change to the responseAdapter
            responseAdapter.notifyDataSetChanged()
        }
        // The level is requested only after the observer and all adapters exist, so the observer's
        // result has them ready to fill.
        gameViewModel.getLevel(args.level)
        // The interstitial follows the same flags as the native ad: the Appodeal path relies on
        // adsManager, and otherwise an AdMob interstitial is requested, with AdLoadCallback
        // receiving this fragment.
        if (!adsFree) {
            if (appodealEnabled) {
                // fails if the Appodeal manager was not created
                adsManager
            } else {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    requireContext(),
                    getString(R.string.interstitialAd),
                    adRequest,
                    AdLoadCallback(this)
                )


            }
        }

    }

    // Both typefaces are set to sans serif, and number is stored as the target's id.
    fun applyBannerStyle(style: TapTarget, number: Int) {
        // Colours are given as resource ids: a grey outer circle at 70 percent alpha, a white
        // target circle and title, and a red description.
        style.id(number)
        style.outerCircleColor(R.color.grey)
        style.outerCircleAlpha(0.7f)
        style.targetCircleColor(android.R.color.white)
        style.titleTextSize(20)
        style.titleTextColor(android.R.color.white)
        style.descriptionTextColor(R.color.red)
        val typeface: Typeface = Typeface.SANS_SERIF
        if (null == typeface) {
            throw IllegalArgumentException("Cannot use a null typeface")
        }
        style.titleTypeface(typeface)
        style.descriptionTypeface(typeface)
        style.drawShadow(true)
        style.cancelable(true)
        style.tintTarget(true)
        // Each setter changes style in place, so the values they return are not needed.
        style.targetRadius(100)
    }

    /**
     * Shows the team navigation arrows that apply to the selected team and binds it
     * @param which position of the selected team
     */
    fun onTeamSelected(which: Int) {
        // Arrow visibility follows the position. With three teams, position 0 hides previous and
        // shows next, and position 2 shows previous and hides next; a single team hides both.
        if (which == teamAdapter.itemCount - 1) {
            next_club.visibility = View.GONE
        } else {
            next_club.visibility = View.VISIBLE
        }

        if (which == 0) {
            previous_club.visibility =
                View.GONE
        } else {

            previous_club.visibility =
                View.VISIBLE
        }


        // teamList[which] throws IndexOutOfBoundsException for a position outside the list.
        binding.viewModel = teamList[which]

        teamAdapter.selectedPosition = which

        // The full refresh binds every row again, including the one bound with the previous
        // selectedPosition.
        teamAdapter.notifyDataSetChanged()
    }

    /**
     * Searches the current fragment view on every call, without caching, and returns null before
     * onCreateView or after the view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // The layout's views by id (the Kotlin Android Extensions plugin does not load in this build)
    val previous_club: View get() = findCachedView(R.id.previous_club)!!
    val next_club: View get() = findCachedView(R.id.next_club)!!
    val button_next: View get() = findCachedView(R.id.button_next)!!

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
