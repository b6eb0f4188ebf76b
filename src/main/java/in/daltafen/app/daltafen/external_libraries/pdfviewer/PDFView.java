package in.daltafen.app.daltafen.external_libraries.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator();
    }

    public class Configurator {
        public void load() {
        }
    }
}
