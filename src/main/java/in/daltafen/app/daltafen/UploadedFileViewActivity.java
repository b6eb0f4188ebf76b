/*
 * Shows one stored document, a PDF or an image, full screen. onCreate reads docName, type and
 * folderKey from the launching Intent and shows the loader. It then calls updateFile, which has
 * utils load the file if needed and read its stored string from the database. displayFile passes
 * that string through utils.getDecryptedText and hands the bytes to the PDF view, or decodes them
 * into a bitmap turned upright by its EXIF orientation. Between onStart and onStop a progress
 * listener registered with App writes a percentage into the loader text. The bytes are kept in
 * fileDataInBytes for the share button, and back navigation returns to HomeActivity.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jsibbold.zoomage.ZoomageView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.commonInterfaces.DocumentLoadProgressListener;
import in.daltafen.app.daltafen.external_libraries.pdfviewer.PDFView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class UploadedFileViewActivity extends AppBaseActivity {

    /**
     * Filled by setDocName from the Intent extras, each defaulting to "" when its key is absent;
     * type picks the display branch in displayFile and the target fragment in gotBack.
     */
    String docName, folderKey, type;

    private RelativeLayout reloadView, titleLayout, docNameBg;

    private LinearLayout reloadContent, main;

    private TextView title, loaderStatus;

    private Button delete, share, edit;

    private WebView documentView;

    private ImageView back;

    private ParcelFileDescriptor parcelFileDescriptor;

    private PdfRenderer pdfRenderer;

    private PdfRenderer.Page currentPage;

    private ZoomageView imageView;

    private PDFView pdfView;

    /**
     * Stays null until displayFile handles a pdf or image type; the share click does nothing while
     * it is null.
     */
    private byte[] fileDataInBytes = null;

    private String loaderStatusBaseText;

    /**
     * Kept in a final field so the same instance is passed to both register and unregister,
     * letting App match it when it is removed.
     */
    private final DocumentLoadProgressListener documentLoadProgressListener = new DocumentLoadProgressListener() {
        @Override
        public void onProgress(int progressPercent) {
            updateLoaderProgress(progressPercent);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getSupportActionBar() != null) this.getSupportActionBar().hide();

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_uploaded_file_view);
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must run before the title is set and before updateFile, since both read docName;
        // requireNonNull throws if the Intent carries no extras at all.
        setDocName();
        initViews();

        // The base text is stored so showLoader and updateLoaderProgress rebuild the label from it
        // rather than appending one percentage after another.
        loaderStatusBaseText = getResources().getString(R.string.downloading_loader_text_for_files);

        loaderStatus = findViewById(R.id.loader_status);
        if (loaderStatus != null) {
            loaderStatus.setText(loaderStatusBaseText);
        }


        delete.setVisibility(View.GONE);

        documentView.getSettings().setJavaScriptEnabled(true);
        documentView.getSettings().setAllowFileAccess(true);

        initListener();

        docNameBg.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        String titleText = utils.getControlledDisplayName(utils.getDisplayName(docName), true);
        title.setText(titleText);

        // The loader stays up until the callback in updateFile hides it.
        showLoader();
        updateFile();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means progress updates arrive only while
        // the activity is visible.
        registerDocumentLoadProgressListener();
    }

    @Override
    protected void onStop() {
        unregisterDocumentLoadProgressListener();
        super.onStop();
    }

    /**
     * hideLoader runs first on both outcomes; a null result from getFileData means the load failed
     * and switches to the reload view.
     */
    private void updateFile() {
        getFileData(docName, new CallableData() {
            @Override
            public void data(String data) {
                hideLoader();

                if (data == null) {
                    showNetworkErrorView();
                } else {
                    displayFile(data);
                }
            }
        });
    }

    private void getFileData(final String docName, CallableData callableData) {

        // The load is started from the UI thread, so getFileData behaves the same whichever thread
        // calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                utils.loadFileIfNotLoaded(docName, new CallableService() {
                    @Override
                    public void positive() {
                        // Reached only after loadFileIfNotLoaded reports success, so the database
                        // is expected to hold the document by then.
                        String data = utils.getDocumentDataFromDB(docName);
                        callableData.data(data);
                    }

                    @Override
                    public void negative() {
                        callableData.data(null);
                    }
                });
            }
        });
    }

    private void displayFile(String data) {

        // The comparisons are exact and case-sensitive, so a type such as "PDF" or "JPG" matches
        // neither branch and this method displays nothing.
        if (type.equals("pdf")) {

            data = utils.getDecryptedText(data, UploadedFileViewActivity.this);
            byte[] documentDataInByteArray = utils.stringToByteArray(data);
            fileDataInBytes = documentDataInByteArray;

            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromBytes(documentDataInByteArray).load();
        } else if (
                type.equals("jpeg") || type.equals("jpg") ||
                        type.equals("gif") || type.equals("webp") ||
                        type.equals("bmp") || type.equals("png")
        ) {

            data = utils.getDecryptedText(data, UploadedFileViewActivity.this);
            byte[] documentDataInByteArray = utils.stringToByteArray(data);
            fileDataInBytes = documentDataInByteArray;

            Bitmap originalImageBitmap = BitmapFactoryInstrumentation.decodeByteArray(documentDataInByteArray, 0, documentDataInByteArray.length);
            // Decoding ignores EXIF, so the raw bytes are passed along again to read the
            // orientation tag.
            Bitmap correctedBitmap = rotateBitmap(originalImageBitmap, documentDataInByteArray);

            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(correctedBitmap);
        }
    }

    /**
     * Only the three pure rotations are handled: a 4000x3000 bitmap tagged ORIENTATION_ROTATE_90
     * comes back as 3000x4000. Any other value, including normal, undefined and the mirrored
     * orientations, returns the original bitmap unchanged.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, byte[] imageData) {
        int orientation = getOrientation(imageData);
        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }

        // Passing filter true smooths the pixels while the matrix rotates the whole bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Reads the EXIF tag straight from the in-memory bytes; it returns ORIENTATION_NORMAL when the
     * tag is missing or reading throws IOException.
     */
    private int getOrientation(byte[] imageData) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(imageData);
            ExifInterface exif = new ExifInterface(byteArrayInputStream);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            byteArrayInputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return orientation;
    }

    private void writePdfFile(byte[] pdfData, String fileName) throws IOException {
        // FileOutputStream replaces any existing file at that path.
        FileOutputStream fos = new FileOutputStream(new java.io.File(fileName));
        fos.write(pdfData);
        fos.close();
    }

    private void sharePdf(byte[] pdfData) {

        try {
            // A fixed file name is used, so each call overwrites the previous document.pdf in the
            // DaltaFen folder under the app's private files.
            writePdfFile(pdfData, this.getFilesDir() + "/DaltaFen/" + "document.pdf");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // This File points at the same path that writePdfFile just wrote.
        File file = new File(this.getFilesDir() + "/DaltaFen", "document.pdf");
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException if that provider's configured paths do not cover the file.
        Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider",
                file);
        // ACTION_VIEW makes the chooser offer apps that open PDFs, and the read grant lets the
        // chosen app read the content URI.
        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        shareIntent.setDataAndType(contentUri, "application/pdf");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Open with"));
    }

    private void openPDFRenderer(File pdfFile) throws IOException {

        // The descriptor and renderer go into fields and stay open after this method returns, so
        // currentPage can be rendered from them.
        parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);

        // This is android.graphics.pdf.PdfRenderer
        pdfRenderer = new PdfRenderer(parcelFileDescriptor);

        // display the first page of the PDF
        if (pdfRenderer.getPageCount() <= 0) {
            return;
        }

        // Use `openPage` to open a specific page in PDF.
        // Close the current page before opening another one.
        if (currentPage != null) {
            currentPage.close();
        }

        currentPage = pdfRenderer.openPage(0);

        // Create a new bitmap and render it to a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap matches the page size in points and no clip or transform is given, so the
        // whole page is drawn at one pixel per point.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);


        // Set the bitmap as the content of our ImageView.
        imageView.setImageBitmap(bitmap);
    }

    private void setDocName() {
        Intent i = getIntent();
        docName = Objects.requireNonNull(i.getExtras()).getString("docName", "");
        type = i.getExtras().getString("type", "");
        folderKey = i.getExtras().getString("folderKey", "");
    }

    private void initListener() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share name is rebuilt from docName's display name and extension, so the
                // receiving app sees a readable file name with its extension.
                if (fileDataInBytes != null) {
                    String docNameWithExtension = utils.getDisplayName(docName) + "." + utils.getEntityExtention(docName);
                    utils.shareFile(docNameWithExtension, UploadedFileViewActivity.this, fileDataInBytes);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotBack();
            }
        });

        // Tapping reload repeats the whole fetch, including the loadFileIfNotLoaded check.
        reloadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoader();
                updateFile();
            }
        });
    }

    private void initViews() {
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        edit = findViewById(R.id.edit);
        title = findViewById(R.id.title);
        titleLayout = findViewById(R.id.titleBar);
        back = findViewById(R.id.back);
        docNameBg = findViewById(R.id.doc_name_bg);

        documentView = findViewById(R.id.web_view);
        imageView = findViewById(R.id.image_view);
        pdfView = findViewById(R.id.pdf_view);

        main = findViewById(R.id.main);

        reloadView = findViewById(R.id.reload_view);
        reloadContent = findViewById(R.id.reload_content);
    }

    /**
     * Resetting the label drops any percentage left over from an earlier attempt.
     */
    private void showLoader() {
        main.setVisibility(View.GONE);
        findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);

        if (loaderStatus != null && loaderStatusBaseText != null) {
            loaderStatus.setText(loaderStatusBaseText);
        }
    }

    private void hideLoader() {
        main.setVisibility(View.VISIBLE);
        findViewById(R.id.loader_view).setVisibility(View.GONE);
    }

    /**
     * The reload view becomes visible, so reloadContent's click can start a retry.
     */
    private void showNetworkErrorView() {
        reloadView.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
        hideLoader();
    }

    private void registerDocumentLoadProgressListener() {
        // With no docName there is no key to register under, so registration is skipped;
        // unregistering uses the same guard.
        if (this.docName == null || this.docName.isEmpty()) return;

        ((App) getApplicationContext()).registerDocumentLoadProgressListener(this.docName, this.documentLoadProgressListener);
    }

    private void unregisterDocumentLoadProgressListener() {
        if (this.docName == null || this.docName.isEmpty()) return;

        ((App) getApplicationContext()).unregisterDocumentLoadProgressListener(this.docName, this.documentLoadProgressListener);
    }

    private void updateLoaderProgress(int progressPercent) {
        if (loaderStatus == null || loaderStatusBaseText == null) return;

        // With a base text of "Loading" and progress 42, the label reads "Loading 42%".
        loaderStatus.setText(this.loaderStatusBaseText + " " + progressPercent + "%");
    }


    /**
     * A "template" type returns to the "templates" fragment without a folderKey. Every other type
     * returns to "OtherPages" with folderKey, so the home screen can reopen the folder the
     * document came from.
     */
    public void gotBack() {

        Intent intent = new Intent(this, HomeActivity.class);
        String fragment = "OtherPages";
        if (type.equals("template")) {
            fragment = "templates";
        } else {
            intent.putExtra("folderKey", folderKey);
        }

        intent.putExtra("fragment", fragment);
        startActivity(intent);
        // The transition must be set right after startActivity for it to apply to this switch;
        // finish then removes this screen from the back stack.
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back action follows the same route to HomeActivity as the on-screen back
        // button.
        gotBack();
        super.onBackPressed();
    }
}
