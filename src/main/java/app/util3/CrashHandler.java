/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes each crash as a
 * text report to a PLog folder in external storage before ending the process. init must run first:
 * it stores the context used to read the version name and keeps the previous default handler. A
 * report holds the app version, SDK level, brand, model, the exception message and stack traces.
 * If the exception has no localized message, nothing is written and the previous handler, when
 * there is one, takes over.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read by AppUtils.getVersionName while a report is built; null until init runs.
     */
    private Context appContext;
    /**
     * Handler that was installed before init; called only when no report is written.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;

    private CrashHandler(){

    }

    /**
     * Lazily creates the single handler with double-checked locking.
     */
    public static CrashHandler getInstance(){
        if(instance == null){
            synchronized(CrashHandler.class){
                if(instance == null){
                    instance = new CrashHandler();
                }
            }
        }

        return instance;
    }

    public void init(Context paramContext){
        this.appContext = paramContext;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // saveCrashLog returns false only for a non-null exception whose localized message is
        // null. In that case the previous handler, if any, receives the crash. In every other
        // case, including a failed file write, the process is killed and exits with status 10.
        if(!saveCrashLog(ex) && this.defaultHandler != null){
            this.defaultHandler.uncaughtException(thread,ex);
        }else{
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /*保存日志*/
    public static final String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +  "PLog";
    private boolean saveCrashLog(Throwable ex){
        // A null throwable writes nothing but counts as handled, so the process is killed.
        if(ex == null){
            return true;
        }

        String localizedMessage = ex.getLocalizedMessage();
        if(localizedMessage != null){
            StringBuilder sb = new StringBuilder();
            sb.append("App Version:").append(AppUtils.getVersionName(appContext)).append("\n");
            sb.append("Android Version:").append(Build.VERSION.SDK_INT).append("\n");
            sb.append("Brand:").append(Build.BRAND).append("\n");
            sb.append("Model:").append(Build.MODEL).append("\n");

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Each cause in the chain is printed again after the main trace.
            while(cause != null){
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            String result = stringWriter.toString();
            // The full trace also goes to logcat under the tag DemoTop.
            Log.i("DemoTop","result:" + result);
            printWriter.close();

            sb.append("Exception:").append(localizedMessage).append("\n");
            sb.append(result).append("\n");

            FileWriter fileWriter = null;
            try{
                File fileDir = new File(logDir);
                if(!fileDir.exists()){
                    // mkdir creates only the last folder. If it fails, FileWriter throws, and that
                    // exception is printed and ignored.
                    fileDir.mkdir();
                }

                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // File names carry the time to the second, and append is false, so two crashes in
                // the same second leave only the later report.
                String logPath = fileDir.getAbsolutePath() + File.separator + "crash-" + formatter.format(new Date())+".txt";
                fileWriter = new FileWriter(logPath,false);
                fileWriter.write(sb.toString());
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                try{
                    if(fileWriter != null){
                        fileWriter.close();
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
            // True is returned even if writing failed, so uncaughtException still kills the
            // process.
            return true;
        }else{
            return false;
        }
    }
}
