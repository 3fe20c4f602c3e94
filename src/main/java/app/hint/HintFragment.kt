/*
 * Shows hints in a list inside a sheet, backed by a GameViewModel taken from the host activity so
 * game state is shared beyond this sheet. onCreate injects the factory, opens preferences, starts
 * the ads SDK and gets the view model, all before onViewCreated binds the layout, loads a rewarded
 * ad, connects the list adapter to a click handler and observes level and error data. The ad
 * callback, click handler and observers each receive this fragment, so they can reach its public
 * fields such as stats, currentPlayer, coins and rewardedAd.
 */
package app.hint

import app.hint.adapter.HintAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.App
import app.ui.databinding.HintBinding
import app.decor.DividerItemDecoration
import javax.inject.Inject
import app.game.GameStats
import app.game.PlayerWithTransfers
import observer.ErrorObserver
import app.game.viewmodel.GameViewModel

class HintFragment : BaseBottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var gameViewModel: GameViewModel

    @JvmField var binding: HintBinding? = null

    @JvmField var stats: GameStats? = null

    @JvmField var currentPlayer: PlayerWithTransfers? = null

    /**
     * Starts at DEFAULT_FLAG, which is 0.
     */
    @JvmField var coins = DEFAULT_FLAG

    @JvmField var rewardedAd: RewardedAd? = null

    lateinit var prefs: SharedPreferences

    lateinit var hintAdapter: HintAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as App).getComponent().inject(this)
        prefs = requireActivity().getSharedPreferences(
                "guessplayer", Context.MODE_PRIVATE)
        initAds()
        // Scoped to the activity, so the same instance outlives this sheet and is shared with the
        // activity.
        gameViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[GameViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = HintBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.viewModel = gameViewModel
        // Lets layout expressions bound to the view model update from its LiveData.
        binding!!.lifecycleOwner = this

        val request = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()


        // The load result goes to RewardedAdCallback, which is given this fragment.
        RewardedAd.load(requireActivity(), getString(R.string.rewardedAd), request,
                RewardedAdCallback(this))

        val handler = HintClickHandler(this)
        hintAdapter = HintAdapter(handler)
        binding!!.recyclerView.run {
            addItemDecoration(DividerItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.divider)!!))
            adapter = hintAdapter
        }

        // Tied to the view lifecycle, so both observers stop when the view is destroyed.
        gameViewModel.levelLiveData.observe(viewLifecycleOwner, StatsObserver(this))
        gameViewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(view, this))
    }

    // The ads SDK is started before the sheet requests its rewarded ad.
    private fun initAds() {
        MobileAds.initialize(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object  {
        const val DEFAULT_FLAG = 0
    }

}
