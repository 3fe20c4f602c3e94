/*
 * Shows the tappable letters as keys, each backed by a LetterTile from items and handed to
 * onLetter on a tap. The caller replaces items whole and must then call notifyDataSetChanged,
 * because the adapter does not watch the list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetix.guesstheplayer.R
import letters.LetterTile

/**
 * The letter keyboard: one key a letter; a key whose letter was placed stays in its place, hidden.
 */
class KeyboardAdapter(private val onLetter: (LetterTile) -> Unit) : RecyclerView.Adapter<KeyboardAdapter.KeyHolder>() {

    @JvmField
    var items = ArrayList<LetterTile>()

    class KeyHolder(val letterView: TextView) : RecyclerView.ViewHolder(letterView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        KeyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard, parent, false) as TextView)

    override fun onBindViewHolder(holder: KeyHolder, position: Int) {
        val tile = items[position]
        holder.letterView.text = tile.toString()
        // INVISIBLE rather than GONE keeps a hidden key's space, so used keys leave gaps instead
        // of shifting the remaining keys.
        holder.letterView.visibility = if (tile.visible) View.VISIBLE else View.INVISIBLE
        holder.letterView.setOnClickListener { onLetter(tile) }
    }

    override fun getItemCount() = items.size
}
