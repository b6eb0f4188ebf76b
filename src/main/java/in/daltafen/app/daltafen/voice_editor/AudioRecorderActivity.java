package in.daltafen.app.daltafen.voice_editor;

import androidx.appcompat.app.AppCompatActivity;

public class AudioRecorderActivity extends AppCompatActivity {
}
