/*
 * Shows the status history of one order as a list inside a dialog. newInstance stores the order
 * number in the arguments and onCreate reads it back. onCreateView then loads the order's entries
 * through AuftragStatusHisList and hands them to the inner adapter, which binds the icon, status,
 * time and text of each entry. A tap on a row is passed on to the hosting context when that
 * context implements OnListFragmentInteractionListener.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisList;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.List;

public class AuftragStatusHis_Fragment extends DialogFragment {
    public static final String ARG_AUFTRAG_NR = "AuftragNr";
    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach; while
     * it is null, row taps do nothing.
     */
    private OnListFragmentInteractionListener mListener;
    private String argAuftragNr;
    private Context mContext;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AuftragStatusHis_Fragment() {
    }

    @SuppressWarnings("unused")
    public static AuftragStatusHis_Fragment newInstance(String AuftragNr) {
        AuftragStatusHis_Fragment fragment = new AuftragStatusHis_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUFTRAG_NR, AuftragNr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.auftragstatushis_list, container, false);
        mContext=getContext();

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            AuftragStatusHisList statusList = new AuftragStatusHisList(mContext);
            statusList.readItemsByAuftragNr(argAuftragNr);
            // The adapter keeps its own copy of the listener reference, so clearing the fragment's
            // field in onDetach does not clear it in an adapter that was already created.
            recyclerView.setAdapter(new AuftragStatusHis_RecyclerViewAdapter(statusList.ITEMS, mListener));
        }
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
        // The dialog window exists by onResume, so it is resized to its maximum size here.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(AuftragStatusHis item);
    }


    /**
     * A non-static inner class, so onBindViewHolder can use the fragment's mContext to look up the
     * status icon.
     */
    public class AuftragStatusHis_RecyclerViewAdapter extends RecyclerView.Adapter<AuftragStatusHis_RecyclerViewAdapter.ViewHolder> {

        /**
         * The list is kept as passed in and is not copied, so the adapter shows the ITEMS list of
         * the AuftragStatusHisList.
         */
        private final List<AuftragStatusHis> mValues;
        private final OnListFragmentInteractionListener mListener;

        public AuftragStatusHis_RecyclerViewAdapter(List<AuftragStatusHis> items, OnListFragmentInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.auftragstatushis_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The bound entry is kept in the holder so that the click listener reports the entry
            // currently shown in that row.
            holder.mItem = mValues.get(position);

            holder.mImgStatus.setImageResource(Status.getIconID(mContext, mValues.get(position).getStatus()));
            holder.mStatus.setText(mValues.get(position).getStatus());
            holder.mStatusDatumZeit.setText(mValues.get(position).getDisplay_StatusDatumZeit());
            // The text always holds StatusU and a line with the clerk. When af.c_len of StatusU is
            // above 1, a WV line with the follow-up date and the remarks are added, so a StatusU
            // of length 1 gives only the two lines.
            String str = mValues.get(position).getStatusU()+
                    "\nSB:  "+mValues.get(position).getSachbearbeiter();
            if (af.c_len(mValues.get(position).getStatusU())>1) {
                str += "\nWV: "+mValues.get(position).getDisplay_Wiedervorlage()+"\n"+mValues.get(position).getStatusBemerkungen();
            }
            holder.mStatusBemerkungen.setText(str);

            // A new listener is set on each bind; because it reads holder.mItem at click time, a
            // recycled row reports its current entry.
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
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            public final ImageView mImgStatus;
            public final TextView mStatus;
            public final TextView mStatusDatumZeit;
            public final TextView mStatusBemerkungen;

            public AuftragStatusHis mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;

                mImgStatus = view.findViewById(R.id.imgStatus);
                mStatus=view.findViewById(R.id.status);
                mStatusDatumZeit=view.findViewById(R.id.statusDatumZeit);
                mStatusBemerkungen=view.findViewById(R.id.statusBemerkungen);
            }

            @Override
            public String toString() {
                // Appends the shown status text to the default holder string.
                return super.toString() + " '" + mStatus.getText() + "'";
            }
        }
    }
}
