/*
 * Lists the minor levels of the major level passed in navigation arguments, following the same
 * inject, inflate, observe and load order as the main level screen. onStart shows the level title
 * and starts loading the minor levels for navArgs.levelMajor. onViewCreated reads two flags from
 * shared preferences, wires the back button and adapter, and picks how ads are handled. The
 * toolbar goes back to the main screen and removes this screen from the back stack.
 */
package com.talnetix.guesstheplayer.game.view.privinia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.App
import databinding.FragmentMinorLevelBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import minorleveladapter.LevelAdapter
import app.privinia.coroutines.minorLevelsContinuation
import app.privinia.coroutines.MinorLevelsViewModel
import minorlevelscreen.PriviNiaClickHandler
import minorlevelscreen.PriviNiaFragmentArgs
import minorlevelscreen.MinorLevelsObserver

class PriviNiaFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var levelViewModelMinor: MinorLevelsViewModel
    private lateinit var _binding: FragmentMinorLevelBinding
    private val binding get() = _binding
    lateinit var levelAdapter: LevelAdapter
    lateinit var navController: NavController
    /**
     * The arguments are parsed lazily on first access, which first happens in onStart. Arguments
     * without levelMajor make that access throw.
     */
    private val navArgs: PriviNiaFragmentArgs by navArgs()
    var adsFree = false
    var appodealEnabled = false

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appContext: App = requireContext().applicationContext as App
        appContext.getComponent().inject(this)

        levelViewModelMinor =
            ViewModelProvider(viewModelStore, viewModelFactory)[MinorLevelsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMinorLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The title is rebuilt on each start; for example levelMajor 3 shows "Level 3".
        binding.levelsTxt.text =
            ("Level ${navArgs.levelMajor}")
        // levelMajor selects which minor levels load. Like the main screen, the launch repeats on
        // each onStart and lives in the view model's scope.
        levelViewModelMinor.viewModelScope.launch(
            block = { minorLevelsContinuation(
                levelViewModelMinor,
                navArgs.levelMajor,
            ) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        // Both flags are read from the private "guessplayer" file. With nothing stored, appodeal
        // defaults to true and ads_free to false, so a fresh install takes the appodeal branch
        // below.
        var mPrefs = requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE)
        appodealEnabled = mPrefs.getBoolean("appodeal", true)
        adsFree = mPrefs.getBoolean("ads_free", false)

        binding.toolbar.setNavigationOnClickListener {
            // Pops priviNiaFragment inclusively, so pressing back on the main screen does not
            // return here.
            navController.navigate(
                PriviNiaFragmentDirections.levelToMain(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.priviNiaFragment, true)
                    .build()
            )
        }
        // The click handler gets the fragment itself, so it can reach navController, which is set
        // a few lines above.
        levelAdapter = LevelAdapter(PriviNiaClickHandler(this))
        binding.levelRecycler.adapter = levelAdapter

        levelViewModelMinor.levelsLiveData.observe(
            viewLifecycleOwner,
            MinorLevelsObserver(this)
        )

        // When ads_free is true, no ad setup runs. Otherwise, appodeal false loads a plain banner
        // request into adView.
        if (!adsFree) {
            if (appodealEnabled) {
                // Fails when the fragment is not attached to an activity
                requireActivity()
                requireActivity()
            } else {
                val adRequest: AdRequest =
                    AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
