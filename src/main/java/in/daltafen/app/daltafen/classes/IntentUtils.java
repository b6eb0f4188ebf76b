/*
 * Opens the editor for a document. startTextEditor splits a year-month-day date, using today when
 * the date is empty, and rewrites editor.html from the document's stored HTML. It then copies the
 * document's category set to the current-category key, plays a fade-in on the view and calls the
 * GoToEditorCallable after 500 ms. The file and Db writes finish before the delayed call runs, and
 * whether stored HTML exists decides the new-or-old type passed along.
 */
package in.daltafen.app.daltafen.classes;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.commonInterfaces.GoToEditorCallable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentUtils {
    Db db;
    private Utils utils;
    Context context;

    public IntentUtils(Db db, Utils utils, Context context) {
        this.db = db;
        this.utils = utils;
        this.context = context;
    }
    /**
     * Counts retries after an OutOfMemoryError; it is reset to 0 at each startTextEditor call,
     * allowing one retry per open.
     */
    private int outOfMemoryTry = 0;
    public void startTextEditor(String date, final String docName, final View view, final GoToEditorCallable callableService){

        outOfMemoryTry = 0;
        final int year;
        final int day;
        final int month;
        // Parts come back as year, month and day text; a non-empty date not in that dash-separated
        // order makes parseInt or the array index throw.
        String[] detail = getSelectedDateParts(date);
        year = Integer.parseInt(detail[0]);
        month = Integer.parseInt(detail[1]);
        day = Integer.parseInt(detail[2]);
        // Values go to the helpers as year, day, month, matching their parameter order.
        final String docNewOldType = saveContentInEditorFile(year, day, month,docName);

        saveCategoryData(year, day, month, docName);
        goToEditer(year,day,month,docName, docNewOldType,view, callableService);
    }

    private void startAnimationForExit(View view) {
        if(view != null) {
            Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.fadein);
            view.startAnimation(startAnimation);
        }
    }
    private void goToEditer(final int year, final int day, final int month, final String docName,final String docNewOldType, final View view, final GoToEditorCallable callableService){
        try {
            startAnimationForExit(view);

            // The 500 ms delay lets the fade-in start before goDoc runs. new Handler() binds to
            // the calling thread's Looper, so this must run on a Looper thread.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    callableService.goDoc(year, day, month, docName, docNewOldType);
                }
            }, 500);
        }catch (OutOfMemoryError e){
            // On an OutOfMemoryError the heap is collected and the whole step is tried once more;
            // a second failure is swallowed and goDoc is never called.
            Runtime.getRuntime().gc();
            if(outOfMemoryTry == 0){
                outOfMemoryTry++;
                goToEditer(year, day, month, docName, docNewOldType, view, callableService);
            }
        }
    }

    private void saveCategoryData(int year, int day, int month, String docName) {
        String catKey = utils.getCategoryKey(docName);
        Set<String> catList = db.getStringSet(catKey);
        // An empty set under this document's category key falls back to the default categories.
        if(catList.size() == 0)
            catList = utils.getDefaultCategoryData();

        db.setStringSet(Constants.currentCategoryKey, catList);
    }
    private String [] getSelectedDateParts(String date){
        String[] detail;
        String formattedDate;
        if (date.equals("")){
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => "+currentTime);
            // With an empty date, today is formatted as yyyy-MM-dd and split, giving the same
            // year, month, day order as a passed date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            formattedDate = dateFormat.format(currentTime);
            detail = formattedDate.split("-");
        }else{
            detail = date.split("-");
        }
        return detail;
    }
    private String saveContentInEditorFile(int year, int day, int month, String docName) {
        db.setData("currentFile", "editor.html");
        File file = utils.getFileFromMainFolder("editor.html");
        file.delete();
        String contentHtml = "";
        JSONObject jsonObject = null;
        try {
            String content = utils.getDocumentDataFromDB(docName);
            // An empty or unparsable stored document, or one lacking contentHtml, leaves
            // contentHtml empty, and the document is then reported as new.
            if(!content.equals(""))
                jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String docNewOldType = "";
        if(jsonObject != null){
            try {
                contentHtml = jsonObject.getString("contentHtml");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String fileContent = Constants.editorHeader + utils.getHtmlDisplayContent(contentHtml, Constants.defaultWebContentEmpty,context,false) + Constants.editorFooter;
        utils.createAFile(context, "editor.html", fileContent, "default");
        if(contentHtml.equals(""))
            docNewOldType = Constants.newDocument;
        else
            docNewOldType = Constants.oldDocument;
        return docNewOldType;
    }
}
