/*
 * Shows the main level list and coin count, wired through the fragment lifecycle. onAttach injects
 * the factory and gets a MainLevelViewModel scoped to this fragment. onCreateView inflates the
 * binding. onViewCreated sets up the toolbar back listener, the adapter and the observers on
 * levelsLiveData and coinsLiveData. onStart then launches both loads in the view model's scope.
 * The Android order onAttach, onCreateView, onViewCreated, onStart is what makes each lateinit
 * field set before it is read.
 */
package com.talnetix.guesstheplayer.game.view.mainlevel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.talnetix.guesstheplayer.game.App
import databinding.FragmentMainLevelBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import mainlevelactions.MainLevelBackListener
import mainlevelactions.MainLevelItemClickHandler
import mainleveladapter.MainLevelAdapter
import app.mainlevel.coroutines.getCoinsContinuation
import app.mainlevel.coroutines.getLevelsContinuation
import app.mainlevel.coroutines.MainLevelViewModel
import app.observers.MainLevelsObserver
import screenobservers.MainLevelCoinsObserver

class MainLevelFragment : Fragment() {

    companion object {
        private const val DEFAULT_INT = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var levelViewModel: MainLevelViewModel
    private lateinit var _binding: FragmentMainLevelBinding
    /**
     * Reading binding before onCreateView assigns _binding throws
     * UninitializedPropertyAccessException, since _binding is lateinit.
     */
    val binding get() = _binding


    @Override
    override fun onAttach(@NonNull context: Context) {
        super.onAttach(context)
        val appContext: App = requireContext().getApplicationContext() as App

        // Injection must come first, because the factory used on the next statement is a lateinit
        // field filled by inject.
        appContext.getComponent().inject(this)

        // The store is the fragment's own, so the view model survives configuration changes but is
        // not shared with other fragments of the activity.
        levelViewModel =
            ViewModelProvider(this.getViewModelStore(), viewModelFactory)[MainLevelViewModel::class.java]

    }

    @Override
    @Nullable
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentMainLevelBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override
    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back from the background starts the levels load
        // again. viewModelScope cancels it only when the view model is cleared, not when the
        // fragment stops.
        levelViewModel.viewModelScope.launch { getLevelsContinuation(levelViewModel) }
        levelViewModel.viewModelScope.launch { getCoinsContinuation(levelViewModel) }
    }

    @Override
    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        // navController and mainLevelAdapter are set only here, so code that reads them, such as
        // the handlers given this fragment, depends on onViewCreated having run.
        navController = Navigation.findNavController(view)

        binding.toolbar.setNavigationOnClickListener(MainLevelBackListener(this))
        mainLevelAdapter = MainLevelAdapter(MainLevelItemClickHandler(this))
        // level_recycler is looked up in the binding that onCreateView makes, so this works only after
        // onCreateView has returned.
        binding.levelRecycler.adapter = mainLevelAdapter
        // Both observers use the view as lifecycle owner, so they go with the view.
        levelViewModel.levelsLiveData.observe(viewLifecycleOwner, MainLevelsObserver(this))
        levelViewModel.coinsLiveData.observe(viewLifecycleOwner, MainLevelCoinsObserver(this))
    }

    lateinit var mainLevelAdapter: MainLevelAdapter
    lateinit var navController: NavController
}
