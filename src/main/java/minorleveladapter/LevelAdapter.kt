/*
 * RecyclerView adapter over levels. Each row's number comes from its position, and its tap goes to
 * the click handler whether or not the player was guessed.
 */
package minorleveladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetix.guesstheplayer.R
import levelitem.LevelItem

/**
 * The players of one main level, numbered; a guessed player shows his name on green.
 */
class LevelAdapter(private val clickHandler: (LevelItem) -> Unit) :
    RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    /**
     * Setting this does not redraw the rows; MinorLevelsObserver calls notifyDataSetChanged after
     * assigning it.
     */
    var levels: List<LevelItem> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.level_number)
        val name: TextView = view.findViewById(R.id.level_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_level, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val level = levels[position]
        // Position 0 shows "1" and position 4 shows "5".
        holder.number.text = (position + 1).toString()
        // A player who has not been guessed keeps his name hidden behind "?".
        holder.name.text = if (level.guessed) level.name else "?"
        // The colour is set on both branches, so a recycled row never keeps the previous colour.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,
            if (level.guessed) R.color.level_guessed else R.color.level_open))
        holder.itemView.setOnClickListener { clickHandler(level) }
    }

    override fun getItemCount() = levels.size
}
