/*
 * Uploads one local file to a storage bucket on a background thread, using temporary session
 * credentials and the bucket, region and key prefix held in an AWSConfigModel. The object key
 * comes from FileUtil.getImageName applied to the model's allowed prefix and the caller's path,
 * and is logged before the upload. The outcome is packed into a Result: success with that key when
 * putObject returns, or failure with an empty key when anything in the chain throws.
 */
package com.rentavel.hunterwallet.task;

import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.rentavel.hunterwallet.model.AWSConfigModel;
import com.rentavel.hunterwallet.utils.FileUtil;

import java.io.File;

/**
 * Takes no execute parameters and reports no progress; every input is fixed by the constructor
 * before the task runs.
 */
public class UploadImageATMTask extends AsyncTask<Void ,Void,UploadImageATMTask.Result> {

    private AWSConfigModel model;
    private File file;
    private String path;

    public UploadImageATMTask(AWSConfigModel model,File file,String path) {
        this.model = model;
        this.file = file;
        this.path = path;
    }


    @Override
    protected Result doInBackground(Void... voids) {

        try {
            // 初始化用户身份信息(accessKeyId, secretAccessKey, token)
            BasicSessionCredentials credentials = new BasicSessionCredentials(model.getAccessKeyId(),model.getSecretAccessKey(),model.getSessionToken());

            // 初始化客户端配置
            ClientConfiguration configuration = new ClientConfiguration();

            // 设置建立连接超时
            configuration.setConnectionTimeout(60*1000);
            // 设置 socket 读取超时
            configuration.setSocketTimeout(60*1000);

            // A new client is built on every run, with both the connect and the socket-read
            // timeout set to 60 × 1000 = 60,000 ms.
            AmazonS3Client cosClient = new AmazonS3Client(credentials, Region.getRegion(model.getRegion()),configuration);
            // 存储桶名称
            String bucketNames = model.getBucket();
            // 指定要上传的路径
            String cosPathStr = FileUtil.getImageName(model.getAllowPrefix(),path);
            Log.e("image",cosPathStr);
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketNames, cosPathStr, file);
            // The success Result is created before the upload but only returned if putObject
            // completes without throwing.
            Result result = new Result(true,cosPathStr);

            cosClient.putObject(putObjectRequest);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Result(false,"");
    }

    /**
     * Immutable pair of a success flag and the uploaded object key; the key is empty on failure.
     */
    public static class Result{

        public Result(boolean isSuccess, String key) {
            this.isSuccess = isSuccess;
            this.key = key;
        }

        private boolean isSuccess;
        private String key;

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getKey() {
            return key;
        }
    }
}
