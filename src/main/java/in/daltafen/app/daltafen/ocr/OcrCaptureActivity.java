/*
 * Runs a camera text reader and sends the chosen text back to the calling activity. CameraSource
 * passes recognised blocks to graphicOverlay. Taps and the Add All button read the blocks back
 * from the overlay and pass them to returnText. The preview runs only between onResume and onPause
 * and only while the camera permission is held; a refused permission closes the screen.
 */
package in.daltafen.app.daltafen.ocr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.text.TextRecognizer;

import in.daltafen.app.daltafen.databinding.OcrCaptureBinding;

import java.util.List;

/**
 * Reads text through the camera. The blocks read are drawn over the preview; a tap on one returns it, and
 * "Add All" returns them all, one a paragraph, in the extra "String" with CommonStatusCodes.SUCCESS. Closing
 * the screen returns no data.
 */
public class OcrCaptureActivity extends AppCompatActivity {

    private static final int RC_HANDLE_CAMERA_PERM = 2;

    private OcrCaptureBinding binding;
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OcrCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both camera options come from boolean extras of the launching intent and are off when
        // absent.
        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
        cameraSource = new CameraSource(new TextRecognizer(), new CameraSource.Processor() {
            @Override
            public void receiveBlocks(List<String> blocks) {
                // Blocks reach the overlay only through this callback, and the tap and Add All
                // handlers read them back only from the overlay.
                binding.graphicOverlay.setBlocks(blocks);
            }
        }, autoFocus, useFlash);

        binding.graphicOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The block is looked up by the touch's vertical position alone; null means no
                // block lies there.
                String block = binding.graphicOverlay.blockAt(event.getY());
                // Only lifting the finger returns a block. Returning true claims every touch
                // event, so the lift reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_UP && block != null) {
                    returnText(block);
                }
                return true;
            }
        });
        binding.addAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> blocks = binding.graphicOverlay.getBlocks();
                // With nothing read, Add All closes without a result, just as the cross does.
                if (blocks.isEmpty()) {
                    finish();
                } else {
                    // A blank line between blocks makes each block its own paragraph.
                    returnText(TextUtils.join("\n\n", blocks));
                }
            }
        });
        binding.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(OcrCaptureActivity.this, "Point the camera at printed text, then tap a block to add it, or Add All.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity resumes after the permission dialog closes, so a grant starts the preview
        // through this same check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.preview.start(cameraSource);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the preview here releases the camera whenever the screen leaves the foreground.
        binding.preview.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or a cancelled request closes the screen. A grant needs no action here because
        // onResume starts the preview.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    private void returnText(String text) {
        Intent data = new Intent();
        data.putExtra("String", text);
        // The result code is CommonStatusCodes.SUCCESS rather than RESULT_OK, so callers must
        // compare against that value.
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }
}
