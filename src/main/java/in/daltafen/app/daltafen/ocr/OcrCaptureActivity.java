package in.daltafen.app.daltafen.ocr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.daltafen.app.daltafen.databinding.OcrCaptureBinding;

public class OcrCaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(OcrCaptureBinding.inflate(getLayoutInflater()).getRoot());
    }
}
