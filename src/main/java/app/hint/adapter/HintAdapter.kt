/*
 * Binds each Response to a ScoreBinding row through its item variable and passes the tapped
 * Response to onHint, ignoring what onHint returns. items starts empty; the caller replaces it
 * whole and must then notify the adapter.
 */
package app.hint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game.Response
import app.ui.databinding.ScoreBinding

/**
 * The hints of the sheet, one row each with its icon, label and price or revealed value; a tap
 * hands the hint on.
 */
class HintAdapter(private val onHint: (Response) -> Any?) : RecyclerView.Adapter<HintAdapter.HintHolder>() {

    @JvmField
    var items: List<Response> = emptyList()

    class HintHolder(val binding: ScoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HintHolder(ScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HintHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Binding runs now, so the row shows this item before it is measured rather than one frame
        // later.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onHint(item) }
    }

    override fun getItemCount() = items.size
}
