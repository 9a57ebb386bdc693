/*
 * Shows, in a dialog, the document history of the order number passed in the arguments, and opens
 * the detail dialog for the tapped entry. onCreate reads the order number, onCreateView loads the
 * history list and hands it to the inner adapter, and onResume enlarges the dialog window. Each
 * row's click passes the bound entry's history ID to BelegHisDetail_Fragment.Open.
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

import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisList;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.List;

/**
 * Dialog listing the document history (BelegHis) of an order's object; a row opens BelegHisDetail_Fragment.
 */
public class BelegHisList_Fragment extends DialogFragment {
    /**
     * Argument key under which the caller puts the order number into the fragment's arguments.
     */
    public static final String ARG_AUFTRAG_NR = "AuftragNr";
    private String argAuftragNr;
    private Context mContext;

    public BelegHisList_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments argAuftragNr stays null and is passed to readItemsByAuftragNr as
            // it is.
            argAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beleghis_list, container, false);
        mContext = getContext();
        // A failure while loading, including the cast below when the layout root is not a
        // RecyclerView, is logged and toasted through af.msgErr, and the unfilled view is still
        // returned.
        try {
            // Historie bei jedem Aufbau neu lesen
            BelegHisList belegHisList = new BelegHisList(mContext);
            // Because loading runs in onCreateView, the history is read again each time the view
            // is rebuilt.
            belegHisList.readItemsByAuftragNr(argAuftragNr);
            ((RecyclerView) view).setAdapter(new BelegHis_RecyclerViewAdapter(belegHisList.ITEMS));
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by onResume, so af.DlgFragment_setMaxSize can set it to
        // MATCH_PARENT; mContext was set in onCreateView, which runs earlier.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    /**
     * Non-static inner class, so the click handler can use the outer fragment's
     * getFragmentManager().
     */
    public class BelegHis_RecyclerViewAdapter extends RecyclerView.Adapter<BelegHis_RecyclerViewAdapter.ViewHolder> {

        private final List<BelegHis> mValues;

        public BelegHis_RecyclerViewAdapter(List<BelegHis> items) {
            mValues = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beleghis_list_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The holder keeps the bound entry, so a recycled row's click opens the entry it
            // currently shows.
            holder.mItem = mValues.get(position);
            holder.mDatum.setText(holder.mItem.getDisplay_Datum());
            holder.mBelegArt.setText(holder.mItem.getBelegartNr());
            holder.mBelegNr.setText(holder.mItem.getAuftragNr());
            holder.mText.setText(holder.mItem.getAuftragText());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads holder.mItem when the click happens, not when the listener is created.
                    BelegHisDetail_Fragment.Open(getFragmentManager(), holder.mItem.getHisID());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mDatum;
            public final TextView mBelegArt;
            public final TextView mBelegNr;
            public final TextView mText;
            public BelegHis mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mDatum = view.findViewById(R.id.txtDatum);
                mBelegArt = view.findViewById(R.id.txtBelegArt);
                mBelegNr = view.findViewById(R.id.txtBelegNr);
                mText = view.findViewById(R.id.txtText);
            }
        }
    }
}
