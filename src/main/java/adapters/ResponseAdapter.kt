/*
 * Renders the answer row from items, the very list passed in, so whoever changes that list must
 * notify the adapter. A tap reports the tile and its current position to onSlot.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetix.guesstheplayer.R
import letters.LetterTile

/**
 * The answer: one slot a letter of the name, empty while its letter is '0'; solved slots show so.
 */
class ResponseAdapter(
    @JvmField val items: ArrayList<LetterTile>,
    private val onSlot: (LetterTile, Int) -> Unit
) : RecyclerView.Adapter<ResponseAdapter.SlotHolder>() {

    class SlotHolder(val letterView: TextView) : RecyclerView.ViewHolder(letterView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlotHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_response, parent, false) as TextView)

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val tile = items[position]
        /**
         * '0' marks an empty slot, and GameLevelObserver fills every slot with it when a new
         * player loads, so a fresh answer shows blank.
         */
        holder.letterView.text = if (tile.letter == '0') "" else tile.toString()
        holder.letterView.setBackgroundColor(ContextCompat.getColor(holder.letterView.context, if (tile.solved) R.color.tile_solved else R.color.tile_empty))
        /**
         * adapterPosition is read at click time rather than captured from position, so it stays
         * correct after items move; it is NO_POSITION (-1) while the item is being removed.
         */
        holder.letterView.setOnClickListener { onSlot(tile, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
