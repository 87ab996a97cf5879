/*
 * Shows problem titles in a RecyclerView and, when a row is tapped, posts the chosen title through
 * EventBus as a sticky ServiceMessageProSelectEvent. Row labels come from problems, but the posted
 * text is read from the listener's response. Both lists must therefore line up by position. Taps
 * do nothing while listener is null.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.event.ServiceMessageProSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题列表
 */
public class ServiceMessageProblemAdapter extends RecyclerView.Adapter {
    public Context context;
    public ProblemSelectListener listener;
    public List<String> problems;


    public ServiceMessageProblemAdapter(Context context, List<String> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getItemCount() {
        // problems must not be null, and its size fixes the row count.
        return problems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder h = (ProblemViewHolder) holder;
        // 问题列表
        h.label.setText(problems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the row take its layout params from parent without being added
        // to it here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_service_meesage_problem_item, parent, false);
        return new ProblemViewHolder(itemView);
    }

    /**
     * This interface has no methods. The row click casts the listener to ProblemListSource, so any
     * other implementation throws ClassCastException on tap.
     */
    public interface ProblemSelectListener {
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.problemTitle);
            // The holder itself is the click listener, set once per created row rather than on
            // every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives the row's current place, which accounts for adapter
                // changes made since the holder was bound.
                int position = getAdapterPosition();
                String content = ((ProblemListSource) listener).response.getMsgProblemList().get(position);
                // postSticky keeps the last event, so a subscriber that registers later still
                // receives it.
                EventBus.getDefault().postSticky(new ServiceMessageProSelectEvent(content));
            }

        }
    }
}
