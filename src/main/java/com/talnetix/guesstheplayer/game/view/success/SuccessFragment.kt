/*
 * A dialog that cannot be cancelled by the user and shows a level success. It shares the
 * activity-scoped GameViewModel with the other screens of that activity. After inflation, the view
 * model is handed to the layout's data binding, levelLiveData is observed for this view's
 * lifetime, and a listener is attached to the action button.
 */
package com.talnetix.guesstheplayer.game.view.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talnetix.guesstheplayer.game.App
import app.ui.databinding.SuccessFragmentBinding
import app.game.viewmodel.GameViewModel
import javax.inject.Inject
import screenobservers.SuccessLevelObserver
import successactions.SuccessButtonListener

class SuccessFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var _binding: SuccessFragmentBinding? = null
    /**
     * The !! throws NullPointerException if binding is read while _binding is still null, that is,
     * before onCreateView.
     */
    val binding get() = _binding!!
    lateinit var gameViewModel: GameViewModel
    lateinit var navController: NavController

    var attemptCount = 0
    var retryCount = 0

    companion object {
        private const val DEFAULT_INT = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and touches outside do not dismiss the dialog.
        isCancelable = false
        (requireContext().applicationContext as App).getComponent().inject(this)

        // Using the activity's store returns the same GameViewModel instance as other fragments
        // that ask the activity with this factory. requireActivity throws if the fragment is not
        // attached.
        gameViewModel = activity.run {
            ViewModelProvider(requireActivity(), viewModelFactory)[GameViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // NavHostFragment.findNavController walks up the fragment hierarchy, so this works for a
        // dialog shown through navigation.
        navController = NavHostFragment.findNavController(this)
        binding.setUiState(gameViewModel)
        gameViewModel.levelLiveData.observe(
            viewLifecycleOwner, SuccessLevelObserver(this)
        )
        binding.actionButton.setOnClickListener(
            SuccessButtonListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
