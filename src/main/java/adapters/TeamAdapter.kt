/*
 * Shows one shield icon per TransferEntry and dims every row except selectedPosition to half
 * opacity. A tap reports the entry and its current position to onTeam. Changing selectedPosition
 * redraws nothing by itself, so the caller must notify the adapter afterwards.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game.TransferEntry
import app.ui.databinding.ItemTeamBinding
import app.util.BindingAdapters

/**
 * The player's clubs in career order, each as its shield; the selected one is shown full.
 */
class TeamAdapter(
    private val items: ArrayList<TransferEntry>,
    private val onTeam: (TransferEntry, Int) -> Unit
) : RecyclerView.Adapter<TeamAdapter.TeamHolder>() {

    @JvmField
    var selectedPosition = 0

    class TeamHolder(val binding: ItemTeamBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        val binding = ItemTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Running the binding's pending first pass now loads its null-team image before
         * onBindViewHolder sets the real shield, so that pass cannot run later and overwrite it.
         */
        binding.executePendingBindings()
        return TeamHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val entry = items[position]
        BindingAdapters.loadTeamImage(holder.binding.iconImage, entry.team)
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.itemView.setOnClickListener { onTeam(entry, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
