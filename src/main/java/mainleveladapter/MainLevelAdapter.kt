/*
 * RecyclerView adapter over mainLevelList. Each row passes its tap to the click handler, which
 * decides what happens for a blocked level.
 */
package mainleveladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.game.MainLevel
import com.talnetix.guesstheplayer.R

/**
 * The main levels: each with its name, its progress completed/levels and whether it is blocked.
 */
class MainLevelAdapter(private val clickHandler: (MainLevel) -> Unit) :
    RecyclerView.Adapter<MainLevelAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows; the adapter has to be notified afterwards.
     */
    var mainLevelList: List<MainLevel> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.level_name)
        val progress: TextView = view.findViewById(R.id.level_progress)
        val blocked: TextView = view.findViewById(R.id.level_blocked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_main_level, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mainLevel = mainLevelList[position]
        holder.name.text = mainLevel.name
        // For example, completed 3 and levels 10 show "3/10".
        holder.progress.text = "${mainLevel.completed}/${mainLevel.levels}"
        // Set on both branches, so a recycled row does not keep the previous level's marker.
        holder.blocked.visibility = if (mainLevel.blocked == 1) View.VISIBLE else View.GONE
        // Replaced on each bind, so a recycled holder reports its current level.
        holder.itemView.setOnClickListener { clickHandler(mainLevel) }
    }

    override fun getItemCount() = mainLevelList.size
}
