/*
 * Shows an article tree as nested rows that open on demand, and lets the user pick an article to
 * copy into an order. onCreate reads the order number, start tree ID and material flag from the
 * intent, then AddNodeListe fills the root layout with the nodes under that ID. Each node row
 * carries a NodeInfo tag whose child layout onClick_Node fills on tap, with subnodes from
 * AddNodeListe and then articles from AddItemListe, and empties on the next tap. Article rows
 * carry their IdentNr as tag, which onClick_Item passes with the order number and flag to
 * dlg.MengeCopyArtikel2AuftragPos.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Artikel.ArtikelDS;
import de.bradadex.pn_mobil_gemas.Artikel.AutoCode_ArtikelDS;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTree;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTreeList;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikel;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikelList;
import de.bradadex.pn_mobil_gemas.DB.DBLibMat;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.dlg;

public class ArtikelTree_Activity extends AppCompatActivity
{
    // Parameter
    public static final String      ARG_AUFTRAG_NR      = "ARG_AUFTRAG_NR";
    /**
     * Extra keys used both when open writes the intent and when onCreate reads it, so both sides
     * must keep using these constants.
     */
    public static final String      ARG_ARTIKEL_TREE_ID = "ARG_ARTIKEL_TREE_ID";
    public static final String      ARG_IS_MAT          = "ARG_IS_MAT";

    /**
     * Base context used for every view and database list created here; mActivity below is what the
     * quantity dialog in onClick_Item receives.
     */
    private Context                 mContext;                   // Context
    private Activity                mActivity;                  // Activity

    private String                  argAuftragNr;               // Parameter "Auftragsnummer"
    /**
     * Becomes 0 when the extra is missing, because of the getIntExtra default, and the tree is
     * then built from parent ID 0.
     */
    private int                     argArtikelTreeID;           // Parameter "ArtikelTreeID"
    private boolean                 argIsMat;                   // Parameter "isMat"

    private LinearLayout            mRootLayout;                // RootLayout

    /**
     * Starts this activity with the three values as extras; an exception while starting is shown
     * through af.msgErr instead of being thrown to the caller.
     */
    public static void open(Context context, String auftragNr, int artikelTreeID, boolean isMat)
    {
        try
        {
            Intent mIntent = new Intent(context, ArtikelTree_Activity.class);
            mIntent.putExtra(ARG_AUFTRAG_NR, auftragNr);
            mIntent.putExtra(ARG_ARTIKEL_TREE_ID, artikelTreeID);
            mIntent.putExtra(ARG_IS_MAT, isMat);
            context.startActivity(mIntent);
        }
        catch (Exception e)
        {
            af.msgErr(context, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            // Parameter holen
            Intent mIntent      = getIntent();
            argAuftragNr        = mIntent.getStringExtra(ARG_AUFTRAG_NR);
            argArtikelTreeID    = mIntent.getIntExtra(ARG_ARTIKEL_TREE_ID, 0);
            argIsMat            = mIntent.getBooleanExtra(ARG_IS_MAT, false);

            // Screen
            setContentView(R.layout.artikel_tree);
            mContext    = getBaseContext();
            mActivity   = this;

            mRootLayout = (LinearLayout)findViewById(R.id.rootLayout);
            // Level 0 gives the top rows no left indent; deeper levels are added by onClick_Node.
            AddNodeListe(mRootLayout, 0, argArtikelTreeID);
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Reads all tree entries whose parent is ParentID and adds one node per entry, in list order;
     * an empty result adds nothing. Ebene is passed through unchanged as the indent level.
     */
    public void AddNodeListe(LinearLayout ParentLayout, int Ebene, int ParentID)
    {
        try
        {
            ArtikelTreeList mList = new ArtikelTreeList(mContext);
            mList.readItemsByParentID(ParentID);

            for (ArtikelTree item : mList.ITEMS)
                AddNode(ParentLayout, Ebene, item.getID(), item.getText(), ParentID);
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Adds two views to parentLayout: a horizontal head row with bullet and text, and an empty
     * vertical child layout under it. The child layout goes into the NodeInfo tag, so the click
     * handler can fill and clear it without searching the view tree.
     */
    public void AddNode(LinearLayout parentLayout, int Ebene, int NodeID, String Text, int ParentID)
    {
        try
        {
            final int MarginTop = 10;

            // LinearLayout pro Node erstellen
            LinearLayout head = new LinearLayout(mContext);
            head.setOrientation(LinearLayout.HORIZONTAL);
            head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            head.setOnClickListener(new onClick_Node());

            // Bild zum Öffnen erzeugen
            ImageView mImageView = new ImageView(mContext);
            // The icon is 18 dp square; the margin set next indents it by Ebene times 20 dp, so a
            // level-2 row starts 40 dp in, and moves it 10 dp down.
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(af.DP2Pixel(mContext, 18), af.DP2Pixel(mContext, 18)));
            ((LinearLayout.LayoutParams)mImageView.getLayoutParams()).setMargins((Ebene * af.DP2Pixel(mContext, 20)), af.DP2Pixel(mContext, MarginTop), 0, 0);
            mImageView.setImageResource(R.drawable.bullet_triangle_blue);
            head.addView(mImageView);

            // Text
            TextView mTextView = new TextView(mContext);
            mTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int Padding = af.DP2Pixel(mContext, 5);
            mTextView.setPadding(Padding, Padding, Padding, Padding);
            mTextView.setTextColor(Color.BLACK);
            mTextView.setText(Text);
            head.addView(mTextView);

            // Child LinearLayout
            LinearLayout child = new LinearLayout(mContext);
            child.setOrientation(LinearLayout.VERTICAL);
            child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Klasse mit Daten an den View ranhängen
            NodeInfo nodeInfo = new NodeInfo(NodeID, ParentID, Text, child);
            // Icon and level are set after construction because the constructor takes only ID,
            // parent, text and child layout; the click handler needs the icon to swap the arrow
            // and the level to indent the next level.
            nodeInfo.mImg = mImageView;
            nodeInfo.mEbene = Ebene;
            head.setTag(nodeInfo);

            // Outer an Parent ranhängen
            parentLayout.addView(head);
            // Head is added before child, so opened content appears directly under its own row.
            parentLayout.addView(child);
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Lists the articles linked to tree ID ParentID, looks up each one's Kurztext in the ArtikelDS
     * table and adds a row only if that text is not empty, so articles without such a text are
     * left out of the tree.
     */
    public void AddItemListe(LinearLayout ParentLayout, int Ebene, int ParentID)
    {
        try
        {
            ArtikelTreeArtikelList mList = new ArtikelTreeArtikelList(mContext);
            mList.readItemsByTreeID(ParentID);

            for (ArtikelTreeArtikel item : mList.ITEMS)
            {
                String IdentNr = item.getIdentNr();

                // IdentNr in ArtikelDS suchen (Hochkommas im Wert escapen)
                String whereA = AutoCode_ArtikelDS.Col.IdentNr + " = '" + (IdentNr == null ? null : IdentNr.replace("'", "''")) + "'";
                // The where clause above doubles single quotes, so an IdentNr AB'1 becomes IdentNr
                // = 'AB''1' before the Kurztext column is read for that condition.
                String Kurztext = DBLibMat.GetTblValueStr(mContext, ArtikelDS.Tbl, whereA, AutoCode_ArtikelDS.Col.Kurztext);
                if (af.c_len(Kurztext) > 0)
                    AddItem(ParentLayout, Ebene, IdentNr, Kurztext);
            }
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }

    public void AddItem(LinearLayout ParentLayout, int Ebene, String IdentNr, String Kurztext)
    {
        try
        {
            final int MarginTop = 10;

            // LinearLayout pro Item erstellen
            LinearLayout head = new LinearLayout(mContext);
            head.setOrientation(LinearLayout.HORIZONTAL);
            head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            head.setOnClickListener(new onClick_Item());
            head.setTag(IdentNr);

            // Bild
            ImageView mImageView = new ImageView(mContext);
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(af.DP2Pixel(mContext, 18), af.DP2Pixel(mContext, 18)));
            ((LinearLayout.LayoutParams)mImageView.getLayoutParams()).setMargins((Ebene * af.DP2Pixel(mContext, 20)), af.DP2Pixel(mContext, MarginTop), 0, 0);
            mImageView.setImageResource(R.drawable.bullet_square_yellow);
            head.addView(mImageView);

            // Text
            TextView mTextView = new TextView(mContext);
            mTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int Padding = af.DP2Pixel(mContext, 5);
            mTextView.setPadding(Padding, Padding, Padding, Padding);
            mTextView.setText(IdentNr + "\n" + Kurztext);
            mTextView.setTextColor(Color.BLACK);
            head.addView(mTextView);

            // Outer an Parent ranhängen
            ParentLayout.addView(head);
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Per-node state kept in the head row's tag; mExpanded says whether mLLChild currently holds
     * loaded rows.
     */
    class NodeInfo
    {
        public boolean      mExpanded   = false;
        public int          mNodeId     = 0;
        public int          mParentid   = 0;
        public String       mText       = "";
        public LinearLayout mLLChild;
        public ImageView    mImg;
        public int          mEbene = 0;

        public NodeInfo(int nodeId, int parentid, String text, LinearLayout LLChild)
        {
            mNodeId     = nodeId;
            mParentid   = parentid;
            mText       = text;
            mLLChild    = LLChild;
        }
    }

    /**
     * Toggles a node. Opening marks it expanded, shows the open arrow and, for IDs above 0, loads
     * subnodes and then articles into the child layout one level deeper; an ID of 0 or less is
     * marked open but gets no rows. Closing removes all child views, so the next opening reloads
     * them from the database instead of reusing old rows.
     */
    class onClick_Node implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            NodeInfo nodeInfo = (NodeInfo) view.getTag();
            int Ebene = nodeInfo.mEbene;

            if (!nodeInfo.mExpanded)
            {
                nodeInfo.mExpanded = true;
                nodeInfo.mImg.setImageResource(R.drawable.bullet_triangle_blue_u);
                view.setTag(nodeInfo);

                if (nodeInfo.mNodeId > 0)
                {
                    // Unterknoten und Artikel Liste
                    Ebene++;
                    AddNodeListe(nodeInfo.mLLChild, Ebene , nodeInfo.mNodeId);
                    AddItemListe(nodeInfo.mLLChild, Ebene , nodeInfo.mNodeId);
                }
            }
            else
            {
                nodeInfo.mExpanded = false;
                nodeInfo.mImg.setImageResource(R.drawable.bullet_triangle_blue);
                view.setTag(nodeInfo);
                nodeInfo.mLLChild.removeAllViews();
            }
        }
    }

    /**
     * Turns the row tag back into the IdentNr with af.c_str and opens the quantity dialog with the
     * order number and material flag taken from the intent.
     */
    class onClick_Item implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            String IdentNr = af.c_str(view.getTag());
            dlg.MengeCopyArtikel2AuftragPos(mActivity, argAuftragNr, IdentNr, argIsMat);
        }
    }
}
