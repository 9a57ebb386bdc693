/*
 * Shows the import history in a dialog list that is loaded once, when the view is created, and is
 * never refreshed. newInstance stores a day count in the arguments, and onCreate copies it into
 * argTageZurueck. The host context is captured in onAttach when it implements the nested listener
 * interface and is handed to the adapter, which reports the ImportHis of a tapped row to it.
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

import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHisList;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.List;

public class ImportHis_Fragment extends DialogFragment {

    /**
     * Bundle key for the day count that newInstance writes and onCreate reads.
     */
    private static final String ARG_TAGE_ZURUECK = "ARG_TAGE_ZURUECK-count";
    /**
     * The default of 30 applies only when there are no arguments; if arguments exist without this
     * key, Bundle.getInt returns 0 instead.
     */
    private int argTageZurueck = 30;

    private OnListFragmentInteractionListener mListener;
    private Context mContext;

    public ImportHis_Fragment() {
    }

    /**
     * For example, newInstance(7) stores 7 under ARG_TAGE_ZURUECK, and onCreate then sets
     * argTageZurueck to 7.
     */
    public static ImportHis_Fragment newInstance(int _tageZurueck) {
        ImportHis_Fragment fragment = new ImportHis_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAGE_ZURUECK, _tageZurueck);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            argTageZurueck = getArguments().getInt(ARG_TAGE_ZURUECK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.importhis_list, container, false);
        // Kept in a field because onResume needs it to size the dialog window.
        mContext = getContext();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listImportHis);
        // The list is read once per view creation; nothing in this class reloads it.
        ImportHisList list = ImportHisList.newInstance(mContext);
        // onAttach runs before onCreateView, so mListener already holds the host here when the
        // host implements the interface.
        recyclerView.setAdapter(new MyImportHisRecyclerViewAdapter(list.ITEMS, mListener));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the fragment is shown as a dialog, since getDialog() provides the window to
        // enlarge.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The adapter built earlier keeps its own copy of the listener; clearing this field does
        // not affect it.
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ImportHis item);
    }

    public class MyImportHisRecyclerViewAdapter extends RecyclerView.Adapter<MyImportHisRecyclerViewAdapter.ViewHolder> {

        private final List<ImportHis> mValues;
        private final OnListFragmentInteractionListener mListener;

        public MyImportHisRecyclerViewAdapter(List<ImportHis> items, OnListFragmentInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.importhis_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Storing the item on the holder lets the click handler report the entry bound at tap
            // time, even after the holder has been recycled.
            holder.mItem = mValues.get(position);
            holder.mUserText.setText(mValues.get(position).getUserText());
            holder.mDatum.setText(mValues.get(position).getDisplay_Datum());

            // Replaces any listener left on the recycled row view from an earlier bind.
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
            // An empty history gives zero rows.
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mUserText;
            public final TextView mDatum;
            public ImportHis mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mUserText = (TextView) view.findViewById(R.id.UserText);
                mDatum = (TextView) view.findViewById(R.id.Datum);
            }

            @Override
            public String toString() {
                // The user text is appended so a holder is recognisable in debug output.
                return super.toString() + " '" + mUserText.getText() + "'";
            }
        }
    }

}
