/*
 * Builds a device-information event as JSON and POSTs it over HTTPS to the analyse/1.2 endpoint
 * whenever the job scheduler starts this job. onStartJob stores the job parameters in a field and
 * hands a SubmissionTask to a new single-thread executor. The task reads that field when it
 * reports completion. The payload combines stored preferences (API key, install id), Build and
 * Locale values, and figures from DeviceInfo. Neither a failed submission nor a stopped job asks
 * the scheduler to reschedule.
 */
package io.huq.sourcekit.service;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import device.DeviceInfo;
import io.huq.sourcekit.ApiConfig;
import io.huq.sourcekit.persistence.PreferenceStore;

/**
 *  Schedulable job for device info submission.
 */

public class HIDeviceInformationSubmissionJob extends JobService {

    /*
    Fully qualified class name.
     */
    private static final String className = HIDeviceInformationSubmissionJob.class.getName();
    /**
     * Static accessor for the fully qualified class name, reachable from the inner task.
     */
    static String getClassName() { return className; }

    /**
     * Shared with SubmissionTask, which passes it to jobFinished once the request ends.
     */
    private JobParameters jobParameters;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        Thread.currentThread().getName();
        // The parameters must be stored before the task is submitted, because the task's finally
        // block hands this field back to jobFinished.
        this.jobParameters = jobParameters;

        // Perform web request on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // onStartJob runs on the main thread, where a blocking network call would throw
        // NetworkOnMainThreadException, so the request runs on this executor's thread. Returning
        // true keeps the job running until the task calls jobFinished.
        executor.execute(new SubmissionTask());
        return true;
    }

    /**
     * Returning false tells the scheduler not to reschedule when it stops the job early; nothing
     * here interrupts a task that is already running.
     */
    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return false;
    }



    // Task that submits the device information event
    public final class SubmissionTask implements Runnable {
        @Override
        public final void run() {
            try {
                // Set up JSON structure with deviceInfo
                JSONObject jsonObjectToUpdate = new JSONObject();
                final String eventTypeKey = "HuqEventType";
                final String eventTypeValue = "HuqDeviceInformationEvent";
                jsonObjectToUpdate.put(eventTypeKey, eventTypeValue);

                Date time = new Date();
                // Locale.ENGLISH keeps the digits ASCII on any device locale, giving text such as
                // 13:05:09 for the time part; no time zone is set, so the device default zone
                // applies.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String currentTime = sdf.format(time);
                jsonObjectToUpdate.put("HuqTimeDate", currentTime);
                // Falls back to an empty string when no key has been stored, so the HuqKey field
                // is always present.
                jsonObjectToUpdate.put("HuqKey", PreferenceStore.getInstance().getString(getApplicationContext(), "huqApiKeyPreference", ""));
                jsonObjectToUpdate.put("HuqSrcOS", "Android " + Build.VERSION.RELEASE);

                DeviceInfo deviceInformation = new DeviceInfo(getApplicationContext());
                jsonObjectToUpdate.put("HuqSDKVersion", "android_3.1.8");
                jsonObjectToUpdate.put("HuqBundleId", deviceInformation.getBundleId());
                jsonObjectToUpdate.put("HuqIID", PreferenceStore.getInstance().getInstallId(getApplicationContext()));

                String bluetoothName = "";
                // The adapter name is read only with BLUETOOTH permission; otherwise the field is
                // sent as an empty string.
                if (deviceInformation.hasPermission(Manifest.permission.BLUETOOTH)) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // Devices without Bluetooth have no default adapter
                    if (bluetoothAdapter != null) {
                        bluetoothName = bluetoothAdapter.getName();
                    }
                }
                jsonObjectToUpdate.put("HuqBluetoothName", bluetoothName);
                jsonObjectToUpdate.put("HuqCarrierCode", deviceInformation.getCarrierCode());
                jsonObjectToUpdate.put("HuqChargingStatus", deviceInformation.getChargingStatus());
                jsonObjectToUpdate.put("HuqCarrierName", deviceInformation.getCarrierName());
                jsonObjectToUpdate.put("HuqSimCode", deviceInformation.getSimCode());
                jsonObjectToUpdate.put("HuqDeviceModel", Build.MODEL);
                jsonObjectToUpdate.put("HuqDeviceManufacturer", Build.MANUFACTURER);
                jsonObjectToUpdate.put("HuqCountry", Locale.getDefault().getCountry());
                jsonObjectToUpdate.put("HuqLanguage", Locale.getDefault().getLanguage());

                // Make POST request
                Uri.Builder urlBuilder = new Uri.Builder();
                urlBuilder.scheme("https")
                        .encodedAuthority(ApiConfig.baseUrl)
                        .appendPath("analyse")
                        .appendPath("1.2");

                // The body is the serialized JSON text, sent as UTF-8 JSON.
                RequestBody requestBody = RequestBody.create(jsonObjectToUpdate.toString(), MediaType.get("application/json; charset=utf-8"));
                Request request = new Request.Builder()
                        .url(urlBuilder.toString())
                        .post(requestBody)
                        .build();

                // A new client is built on every run, so no connection pool is shared between
                // runs.
                final OkHttpClient client = new OkHttpClient();
                // execute blocks this worker thread, and try-with-resources closes the response in
                // both branches, which frees its connection.
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        getClassName();
                        Thread.currentThread().getName();
                        jsonObjectToUpdate.toString();
                    } else {
                        getClassName();
                        Thread.currentThread().getName();
                        jsonObjectToUpdate.toString();
                    }
                }
            } catch (Exception exception) {
                getClassName();
                Thread.currentThread().getName();
                exception.toString();
            } finally {
                // Runs on success, HTTP error or exception alike, so each run reports completion
                // exactly once; false means the scheduler will not retry a failed submission.
                jobFinished(jobParameters, false);
            }
        }
    }
}
