/*
 * Shows, captures, rotates and deletes one photo belonging to an order, along with an editable
 * description, inside a dialog. Open adds the fragment through a transaction and sets a target
 * fragment. The file GUID argument picks the mode: the value "new" makes onCreateView launch the
 * camera, and any other value loads that record through DokumentDatei and displays its image. A
 * camera result is decoded from the temporary file mBildDatei, resized and rotated, saved under a
 * fresh UUID file name, and recorded in mDokDatei. The GUID, the mDoSave flag and the temporary
 * file path survive recreation through the saved state. When the fragment stops it notifies its
 * target fragment, and pinch gestures zoom the image between 0.1 and 3 times.
 */
package de.bradadex.pn_mobil_gemas;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class Photo_Fragment extends DialogFragment {

    public static final String ARG_AUFTRAGNR = "auftragnr";
    public static final String ARG_DATEIGUID = "DateiGUID";
    /**
     * Sentinel GUID meaning "capture a new photo" rather than "show an existing record".
     */
    public static final String ARG_DATEIGUID_VALUENEW = "new";
    /**
     * The same code is used both for the permission request and for the camera activity.
     */
    public static final int REQUEST_CODE_GET_FOTO = 1;
    public static final String VAR_DO_SAVE = "VAR_DO_SAVE";
    private static final String VAR_BILD_DATEI = "VAR_BILD_DATEI";

    private String mAuftragNr;
    private String mDateiGUID;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private DokumentDatei mDokDatei;
    /**
     * Temporary file the camera writes into; its path is saved in the instance state so a later
     * camera result can still be decoded.
     */
    private File mBildDatei;

    private ImageButtonPlus btnClose;
    private ImageButtonPlus btnRotate;
    private ImageButtonPlus btnGetPhoto;
    private ImageButtonPlus btnDelete;

    private EditText txtDateiBez;
    private ImageView imgPhoto;
    /**
     * Decides whether onStop writes the description back; it is set by rotating and cleared by
     * deleting.
     */
    private Boolean mDoSave = false;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Cumulative zoom, reset to 1 in each onCreateView.
     */
    private float mScaleFactor;

    /**
     * The context is used only to report an error; in that case null is returned.
     */
    public static Photo_Fragment newInstance(Context mContext, String auftragNr, String dateiGuid) {

        try {
            Photo_Fragment fragment = new Photo_Fragment();
            Bundle args = new Bundle();
            args.putString(ARG_AUFTRAGNR, auftragNr);
            args.putString(ARG_DATEIGUID, dateiGuid);
            fragment.setArguments(args);
            return fragment;

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            return null;
        }
    }

    /**
     * The fragment is added without a container and tagged "Photo". Commit only schedules the
     * transaction, so setting the target right afterwards still happens before the fragment runs,
     * and onStop relies on that target. Returns false if the transaction throws.
     */
    public static boolean Open(Context mContext, FragmentManager fm, Fragment mTargetFragment,
                               String _auftragnr, String _dateiguid, int requestCode) {

        Photo_Fragment mPhotoFragment = Photo_Fragment.newInstance(mContext, _auftragnr, _dateiguid);

        try {
            fm.beginTransaction().
                    add(mPhotoFragment, "Photo").commit();
            mPhotoFragment.setTargetFragment(mTargetFragment, requestCode);

            return true;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            return false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
            mDateiGUID = getArguments().getString(ARG_DATEIGUID);
        }

        // Restores the temporary image path so a camera result that arrives after the fragment is
        // recreated can still find the file.
        if (savedInstanceState != null) {
            String bildPfad = savedInstanceState.getString(VAR_BILD_DATEI);
            if (bildPfad != null) {
                mBildDatei = new File(bildPfad);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo, container, false);
        // Context used by every later call; onResume also depends on it.
        mContext = getActivity();

        try {
            ListenerClick listenerClick = new ListenerClick();

            mScaleGestureDetector = new ScaleGestureDetector(mContext, new MyScaleGestureListener());
            mDokDatei = new DokumentDatei(mContext);

            btnClose = new ImageButtonPlus(mContext, view, R.id.btnClose, listenerClick);
            btnRotate = new ImageButtonPlus(mContext, view, R.id.btnRotate, listenerClick);
            btnGetPhoto = new ImageButtonPlus(mContext, view, R.id.btnGetPhoto, listenerClick);
            btnDelete = new ImageButtonPlus(mContext, view, R.id.btnDelete, listenerClick);

            txtDateiBez = (EditText) view.findViewById(R.id.txtDateiBez);
            imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);

            imgPhoto.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mScaleGestureDetector.onTouchEvent(event);
                }
            });

            mScaleFactor = 1;

            // A GUID saved in the state overrides the argument. For example, after a capture
            // saveBitmap replaces "new" with the new UUID, so recreating the fragment shows that
            // record instead of starting the camera again.
            String stmp = af.Bundle_getStr(savedInstanceState, ARG_DATEIGUID);

            if (af.c_len(stmp) > 0) {
                mDateiGUID = stmp;
            }

            // The constant is on the left, so a null GUID goes to Anzeigen instead of throwing.
            if (ARG_DATEIGUID_VALUENEW.equals(mDateiGUID)) {
                cameraIntentSenden();
            } else {
                Anzeigen(mDateiGUID);
            }

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the fragment is shown as a dialog, since getDialog() provides the window to
        // enlarge.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This runs after onCreateView, so re-reading the GUID does not change the
        // camera-or-display choice already made; its effect is to restore mDoSave for onStop.
        if (savedInstanceState != null) {
            try {
                mDateiGUID = savedInstanceState.getString(ARG_DATEIGUID);
                mDoSave = savedInstanceState.getBoolean(VAR_DO_SAVE);
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            outState.putString(ARG_DATEIGUID, mDateiGUID);
            outState.putBoolean(VAR_DO_SAVE, mDoSave);
            // Written only once a capture has started; onCreate reads it back under the same key.
            if (mBildDatei != null) {
                outState.putString(VAR_BILD_DATEI, mBildDatei.getAbsolutePath());
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Loads the record by GUID. The image is shown only when the record has a file name, but the
     * description is always copied into the text field.
     */
    private void Anzeigen(String _DateiGUID) {

        try {
            mDokDatei.read(_DateiGUID);

            if (af.c_len(mDokDatei.getDateiName()) > 0) {
                Bitmap mBitmap = af.Bitmap_getFromFile(mDokDatei.getDateiName());
                imgPhoto.setImageBitmap(mBitmap);
                imgPhoto.setAdjustViewBounds(true);
            }

            txtDateiBez.setText(mDokDatei.getDateiBez());

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    private void cameraIntentSenden() {

        try {

            // Without the storage permission this only asks for it and the camera is not started;
            // the user has to trigger capture again, for example with btnGetPhoto, once permission
            // is granted.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_GET_FOTO);
            } else {
                Intent fotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mBildDatei = bildDateiErzeugen();
                // The camera app receives a content URI from the app's FileProvider, whose
                // authority is the package name plus ".fileprovider", and writes the full-size
                // image into mBildDatei; the write-grant flag lets it do so.
                fotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mBildDatei));
                fotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(fotoIntent, REQUEST_CODE_GET_FOTO);
            }

        } catch (IOException ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Creates only the File object named Bild_<current millis>.jpg in the app's pictures
     * directory, not the file on disk. Returns null when external storage is not mounted or an
     * error occurs.
     */
    private File bildDateiErzeugen() throws IOException {

        try {
            File dateiVerzeichnis = null;
            String dateiname = "Bild_" + System.currentTimeMillis() + ".jpg";

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dateiVerzeichnis = EinstConst.getDirApp_Pictures();
                File image = new File(dateiVerzeichnis, dateiname);
                return image;
            } else {
                return null;
            }

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancelled capture, leaves the dialog unchanged.
        if (requestCode == REQUEST_CODE_GET_FOTO && resultCode == Activity.RESULT_OK) {

            try {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // Decodes the full-size file the camera wrote; a null bitmap means the file could
                // not be read and leads to the toast below.
                Bitmap bitmap = BitmapFactory.decodeFile(mBildDatei.getAbsolutePath(), bmOptions);

                if (bitmap != null) {
                    // Scales to the configured XL size and applies the configured rotation, then
                    // recycles the original to free its memory.
                    Bitmap mBitmapGedreht = af.Bitmap_setSize(mContext, bitmap, EinstConst.getImageSize_XL(),
                            EinstConst.getImageRotate());
                    bitmap.recycle();

                    // The description defaults to the temporary file name, for example
                    // Bild_<millis>.jpg.
                    txtDateiBez.setText(mBildDatei.getName());
                    imgPhoto.setImageBitmap(mBitmapGedreht);
                    imgPhoto.setAdjustViewBounds(true);
                    saveBitmap(mBitmapGedreht);
                } else {
                    af.msgToast(mContext, R.string.errBildAusExtApp);
                }
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }

    /**
     * Each call draws a new UUID, writes the bitmap as <uuid>.jpg through af.Bitmap_save, and
     * stores the returned path as the record's file name. mDateiGUID is updated as well, so the
     * saved state points to this record from now on.
     */
    public void saveBitmap(Bitmap _BitmapGedreht) {

        try {
            String newGUID = UUID.randomUUID().toString();
            String mDatei = af.Bitmap_save(_BitmapGedreht, newGUID + ".jpg");

            mDateiGUID = newGUID;
            mDokDatei.setDateiGUID(newGUID);
            mDokDatei.setAuftragNr(mAuftragNr);
            mDokDatei.setDateiBez(mBildDatei.getName());
            mDokDatei.setDateiName(mDatei);
            mDokDatei.setDateiEndung("jpg");
            mDokDatei.setDatumZeit(afDate.Now());
            mDokDatei.setKzImage(-1);
            mDokDatei.save();

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }


    /**
     * Removing the fragment makes onStop run, which notifies the target fragment.
     */
    private void closeFragment() {

        try {
            getActivity().getSupportFragmentManager().
                    beginTransaction().
                    remove(this).commit();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs whenever the fragment stops, including when the camera app comes to the front. The
     * description is saved only if it is non-empty and mDoSave is true. The target is then
     * notified with RESULT_OK either way, which requires the target set by Open.
     */
    @Override
    public void onStop() {
        super.onStop();

        String str = txtDateiBez.getText().toString();

        if (af.c_len(str) != 0 && mDoSave == true) {
            mDokDatei.setDateiBez(str);
            mDokDatei.save();
        }

        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
    }

    private void save() {

        try {
            mDokDatei.setDateiBez(af.c_str(txtDateiBez.getText()));
            mDokDatei.save();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    class ListenerClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dispatches by comparing the clicked view with each wrapper's inner imageButton.
            if (view == btnClose.imageButton) {
                closeFragment();
            } else if (view == btnRotate.imageButton) {

                try {
                    // Rotates the stored file itself by 90 degrees and writes it back under the
                    // same GUID name, so each tap turns the picture a further quarter turn.
                    // mDoSave is set so the description is also saved when the fragment stops.
                    Bitmap mPicture = af.Bitmap_getFromFile(mDokDatei.getDateiName());
                    Bitmap mPictureGedreht = af.Bitmap_Rotate(mPicture, 90);

                    af.Bitmap_save(mPictureGedreht, mDokDatei.getDateiGUID() + ".jpg");

                    imgPhoto.setImageBitmap(mPictureGedreht);
                    imgPhoto.setAdjustViewBounds(true);

                    mDoSave = true;
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
            } else if (view == btnGetPhoto.imageButton) {
                try {
                    cameraIntentSenden();
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
            } else if (view == btnDelete.imageButton) {
                try {
                    // The record is deleted and mDoSave is cleared, so onStop does not save the
                    // deleted record again before the dialog closes.
                    txtDateiBez.setText("");
                    mDokDatei.delete();
                    mDoSave = false;
                    closeFragment();
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
            }
        }
    }

    class MyScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // The detector reports the change since the previous event, not since the start of the
            // gesture.
            float tmpScale = detector.getScaleFactor();
            // Rounds to two decimals, e.g. 1.037 becomes 1.04 and 1.004 becomes 1.0, so very
            // small spreads and pinches have no effect.
            tmpScale = Math.round(tmpScale * 100) / (float) 100;

            // The zoom accumulates across events. For example, 1.0 × 1.04 = 1.04, and another 1.04
            // step gives about 1.08.
            mScaleFactor *= tmpScale;

            // The zoom is clamped to the range 0.1 to 3.0. For example, 2.9 × 1.1 = 3.19 is
            // clamped to 3.0.
            if (mScaleFactor < 0.1f) {
                mScaleFactor = 0.1f;
            }

            if (mScaleFactor > 3.0f) {
                mScaleFactor = 3.0f;
            }

            imgPhoto.setScaleX(mScaleFactor);
            imgPhoto.setScaleY(mScaleFactor);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on to deliver onScale events for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }
}
