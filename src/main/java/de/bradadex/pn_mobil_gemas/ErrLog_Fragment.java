/*
 * Shows the stored error log entries in a dialog list, with two buttons: one deletes every entry,
 * the other calls ErrLog.Senden, and the list is reloaded after either. onCreateView inflates the
 * layout, wires both buttons to one shared ListenerClick, and fills the RecyclerView through
 * Refresh_Fragment, which builds a new adapter over a freshly loaded ErrLogList on each call. If
 * the host context implements the nested listener interface, onAttach captures it and each adapter
 * passes it the ErrLog of a tapped row. Exceptions are not rethrown; they are reported through
 * af.msgErr.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogList;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.List;

public class ErrLog_Fragment extends DialogFragment {

    private OnListFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * These three are assigned in onCreateView; ListenerClick tells the buttons apart by comparing
     * the clicked view with each wrapper's imageButton.
     */
    ImageButtonPlus btnDel;
    ImageButtonPlus btnSenden;
    RecyclerView recyclerView ;

    public ErrLog_Fragment() {
    }

    @SuppressWarnings("unused")
    public static ErrLog_Fragment newInstance() {
        return new ErrLog_Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.errlog_list, container, false);
        // Every later call that needs a context uses this one, including Refresh_Fragment and the
        // click handler, so it must be set before either runs.
        mContext = view.getContext();

        ListenerClick listenerClick = new ListenerClick();
        try {
            btnDel = new ImageButtonPlus(mContext, view, R.id.btnDel, listenerClick);
            btnSenden = new ImageButtonPlus(mContext, view, R.id.btnSenden, listenerClick);

            recyclerView = (RecyclerView) view.findViewById(R.id.listErrLog);
            // recyclerView must be assigned before this call, because Refresh_Fragment sets the
            // adapter on it.
            Refresh_Fragment();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the fragment is shown as a dialog, since getDialog() supplies the window that is
        // enlarged here.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, mListener stays null and tapping a row
        // does nothing.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only adapters built after this point see null; an adapter that already exists keeps the
        // listener it was constructed with.
        mListener = null;
    }

    /**
     * Rather than updating the current adapter, this reloads the whole list and swaps in a new
     * adapter, so deleted or sent entries disappear at once.
     */
    public void Refresh_Fragment() {
        try {
            ErrLogList list = ErrLogList.newInstance(mContext);
            recyclerView.setAdapter(new MyErrLogRecyclerViewAdapter(list.ITEMS, mListener));
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }


    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ErrLog item);
    }

    class ListenerClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            try {
                // Identity comparison: the click arrives from the inner ImageButton, not from the
                // ImageButtonPlus wrapper.
                if (view == btnDel.imageButton) {
                    ErrLog.deleteAll(mContext);
                    Refresh_Fragment();
                } else if (view == btnSenden.imageButton) {
                    ErrLog.Senden(mContext);
                    Refresh_Fragment();
                }

            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }

    public class MyErrLogRecyclerViewAdapter extends RecyclerView.Adapter<MyErrLogRecyclerViewAdapter.ViewHolder> {

        /**
         * The adapter holds the ITEMS list it was given directly, so its row count always matches
         * that list.
         */
        private final List<ErrLog> mValues;
        private final OnListFragmentInteractionListener mListener;

        public MyErrLogRecyclerViewAdapter(List<ErrLog> items, OnListFragmentInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.errlog_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The bound item is kept on the holder so the click handler reports the entry
            // currently shown, because recycled holders are rebound to other positions.
            holder.mItem = mValues.get(position);
            holder.mErrString.setText(mValues.get(position).getErrString());
            holder.mStacktrace.setText(mValues.get(position).getStackTrace());
            holder.mDatumZeit.setText(mValues.get(position).getDisplay_DatumZeit());
            holder.mBuild_Model.setText(mValues.get(position).getBuild_Model());

            // A fresh listener is set on each bind and replaces the one left from the holder's
            // previous position.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty log yields zero rows, so the dialog shows only the buttons.
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mErrString;
            public final TextView mStacktrace;
            public final TextView mDatumZeit;
            public final TextView mBuild_Model;
            public ErrLog mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mStacktrace = (TextView) view.findViewById(R.id.Stacktrace);
                mErrString = (TextView) view.findViewById(R.id.ErrString);
                mDatumZeit = (TextView) view.findViewById(R.id.DatumZeit);
                mBuild_Model = (TextView) view.findViewById(R.id.Build_Model);
            }

            @Override
            public String toString() {
                // The date-time text is appended so a holder can be identified in debug output.
                return super.toString() + " '" + mDatumZeit.getText() + "'";
            }
        }
    }
}
