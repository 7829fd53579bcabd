/*
 * Holds one shared image helper for the app: Picasso and Glide loading into ImageViews with
 * placeholders, resizing and circular or cropped transformations, plus local bitmap work. The
 * bitmap work covers sampled decoding, JPEG compression to about 1 MB, EXIF rotation, view capture
 * and Base64 encoding. setContext must be called before any loader or getResourceUri, because they
 * all use the stored context. It can also read the GPU's maximum texture size, either from the
 * current GL context or from a temporary off-screen EGL context it builds and tears down.
 */
package com.valrira.mchelp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.valrira.mchelp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class ImageLoader {
    private final List<com.squareup.picasso.Target> listeners = new ArrayList<>();
    private Context context;
    /*单例实例化图片加载工具类*/
    private static class SingletonHolder {
        /**
         * The instance is created once, when getInstance first touches the holder class, and every
         * caller shares it.
         */
        private static final ImageLoader INSTANCE = new ImageLoader();
    }
    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The stored context is used by every Picasso and Glide call and by getResourceUri; until it
     * is set those calls have no context to use.
     */
    public void setContext(Context context){
        this.context=context;
    }

    public Uri getResourceUri(int resId){
        // Builds an android.resource URI from the package name and resource id, so Picasso can
        // load a drawable resource the same way it loads a URL.
        return  Uri.parse("android.resource://"+context.getPackageName()+"/"+resId);
    }

    //GPU能型支持的最大图片的宽度
    public int getMaxTextureSize() {
        // This variant creates no GL context, so it reads the limit from whatever context is
        // current on the calling thread.
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }
    /* 查询GPU能型支持的最大图片的宽度 */
    public int queryMaxTextureSize() {

        //获取EGL对象
        EGL10 mEgl = (EGL10) EGLContext.getEGL();
        // Sets up a complete EGL environment: display, an RGB pbuffer config, a 64x64 off-screen
        // surface and a version-1 context, made current. It reads the texture limit there and then
        // releases everything, so it can run on a thread with no GL context.
        EGLDisplay mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        //初始化egl对象
        int[] version = new int[2];
        mEgl.eglInitialize(mEglDisplay, version);

        //EGL配置属性数组
        int[] attrList = new int[]{
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };
        // 选择EGL配置
        EGLConfig[] configs = new EGLConfig[1];
        int[] configsNum = new int[1];
        // Asks for at most one config that matches the attribute list; configsNum receives how
        // many were found.
        mEgl.eglChooseConfig(mEglDisplay, attrList, configs, 1, configsNum);
        if (configsNum[0] == 0) {
        }

        EGLConfig mEglConfig = configs[0];
        int[] surfaceAttrs = new int[]{
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        //egl通过属性列表创建一个离屏缓存surface
        EGLSurface mEGLSurface = mEgl.eglCreatePbufferSurface(mEglDisplay,
                mEglConfig, surfaceAttrs);
        int[] contextAttrs = new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL14.EGL_NONE
        };

        //通过属性列表egl创建上下文
        EGLContext mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig,
                EGL10.EGL_NO_CONTEXT, contextAttrs);
        //使egl上下文附属于图面，使其成为当前的渲染上下文
        mEgl.eglMakeCurrent(mEglDisplay, mEGLSurface, mEGLSurface, mEglContext);


        //获取gpu支持的最大纹理尺寸
        //等同于上面的GLES10.glGetIntegerv()方法
        int MAX_TEXTURE_SIZE = 0x0D33;
        int[] maximumTextureSize=new int[1];
        // The query runs inside the context made current just above, so the value comes from this
        // temporary context.
        GLES10.glGetIntegerv(MAX_TEXTURE_SIZE, maximumTextureSize, 0);

        //回收资源
        mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        // The context is unbound from the thread before the surface and context are destroyed and
        // the display is terminated.
        mEgl.eglDestroySurface(mEglDisplay, mEGLSurface);
        mEgl.eglDestroyContext(mEglDisplay, mEglContext);
        mEgl.eglTerminate(mEglDisplay);
        return maximumTextureSize[0];
    }
    /*ImageView加载普通图片*/
    public void loadImage(String url, ImageView imageView){
        // fit() scales the image to the ImageView's measured size, so loading waits until the view
        // has been laid out. RGB_565 uses half the memory of ARGB_8888 but drops alpha.
        Picasso.with(context).load(url)
                .fit()
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .into(imageView);

    }
    public void loadImageHighQuality(String url, ImageView imageView){
        // Keeps full ARGB_8888 quality and alpha, and sets no placeholder or error image.
        Picasso.with(context).load(url)
                .fit()
                .config(Bitmap.Config.ARGB_8888)
                .into(imageView);
    }
    /*ImageView，使用自定义大小加载本地图片*/
    public void loadResizedImage(String url, ImageView imageView, int width, int height){
        // width and height are taken as dp and turned into pixels with DensityUtils before Picasso
        // resizes to exactly that pixel size.
        int mWidth = DensityUtils.dp2px(context,(float)width);
        int mHeight = DensityUtils.dp2px(context,(float)height);

        Picasso.with(context).load(url)
                .resize(mWidth, mHeight)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .into(imageView);
    }

    public void loadResourceImage(int resId, ImageView imageView){
        // Only an error drawable is set, so the view keeps its current content while the resource
        // loads.
        Picasso.with(context).load(getResourceUri(resId))
                .error(R.drawable.img_holder_rect).into(imageView);
    }
    /*加载头像、个人认证显示*/
    public void loadCircleImage(String url,ImageView imageView){
        // The no-argument CircleTransformation crops to a circle with no border.
        Picasso.with(context).load(url)
                .error(R.drawable.img_holder_circle)
                .transform(new CircleTransformation())
                .into(imageView);
    }
    public void loadCircleImageWithBorder(String url,ImageView imageView,int color){
        // Glide path with a 3-pixel border in the given colour. SOURCE disk caching stores the
        // downloaded original, so the circle transformation is applied again from it on later
        // loads.
        Glide.with(context).load(url)
                .centerCrop()
                .placeholder(R.drawable.img_holder_circle)
                .transform(new BitmapTransformation[]{new CircleBorderTransformation(context,3,color)})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    public void loadResourceCircleImage(int resId, ImageView imageView, int color){
        // Same circular crop as loadCircleImage but with a 3-pixel border in the given colour,
        // loading a drawable resource through its android.resource URI.
        Picasso.with(context).load(getResourceUri(resId))
                .error(R.drawable.img_holder_circle)
                .transform(new CircleTransformation(3,color))
                .into(imageView);
    }

    /**
     * loadRoundCornerImage 按给定宽高比例截取图片底部区域
     */
    public void loadRoundCornerImage(String url, ImageView imageView, int radius,int bottomMargin){
        // radius and bottomMargin are passed to CropBottomTransformation as its target width and
        // height. Only their ratio matters, and it decides how tall a bottom strip of the image is
        // kept.
        Picasso.with(context).load(url).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .transform(new CropBottomTransformation(radius,bottomMargin)).into(imageView);
    }
    public void loadRoundCornerImageResized(String url, ImageView imageView, int width, int height, int radius){
        Picasso.with(context).load("file://"+url)
                .placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect)
                .resize(width,height).centerCrop()
                .transform(new RoundedCornerTransformation(radius))
                .into(imageView);
    }


    /* 压缩图片到指定大小（1M）*/
    public File compressToFile(boolean isSystemPhoto,String mCurrentPhotoPath,String imageName){
        Bitmap bm;
        ByteArrayOutputStream baos;
        // This File is returned as is when decoding fails. When isSystemPhoto is true it is also
        // the output, so the compressed JPEG overwrites the file it was decoded from.
        File imgFile = new File(imageName);
        int imgWidth=720;//需要压缩的目标图片宽度
        int imgHeight=1280;//需要压缩的目标图片高度
        bm = decodeSampledBitmap(imageName,imgWidth,imgHeight);
        int options = 100;
        if(bm!=null){
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);  //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            // Quality drops by 10 per pass until the size in whole KB is at most 1024. For
            // example, 1,200,000 bytes is 1171 KB, so the image is compressed again at quality 90.
            while ( (baos.toByteArray().length / 1024) > 1024) { //循环判断如果压缩后图片是否大于1M,大于继续压缩
                baos.reset();
                options -= 10;
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // For non-system photos the result goes to AppSetup.IMAGE_FILE_NAME inside
            // mCurrentPhotoPath instead.
            if(!isSystemPhoto){
                imgFile = new File(mCurrentPhotoPath, AppSetup.IMAGE_FILE_NAME);

            }
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(imgFile);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Write failures are only printed, so the returned File may not hold the compressed data.
        return imgFile;
    }

    /**
     * 按目标宽高对本地图片进行采样解码
     */
    public Bitmap decodeSampledBitmap(String filename,
                                      float reqWidth,float reqHeight){

        // The first decode reads only the bounds into outWidth and outHeight without allocating
        // pixels. inJustDecodeBounds is then cleared so the second decode returns a real bitmap.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);

        opts.inJustDecodeBounds = false;
        int h = opts.outHeight;
        int w = opts.outWidth;
        int inSampleSize = 1;

        // An image smaller than the target in either dimension gets its own size as the target, so
        // it ends up with sample size 1.
        if(w<reqWidth || h<reqHeight){
            reqWidth=w;
            reqHeight=h;
        }
        // The longer side decides the sample size, cut down to an integer. A 4000x3000 file with a
        // 720x1280 target gives 4000/720 = 5; a 3000x4000 file gives 4000/1280 = 3.
        if(w>=h&&w>reqWidth){
            int temp = (int) (opts.outWidth/reqWidth);
            if(temp>0)
                inSampleSize=temp;
        }else if(w<h&&h>reqHeight){
            int temp = (int) (opts.outHeight/reqHeight);
            if(temp>0)
                inSampleSize=temp;
        }else{
            inSampleSize=1;
        }

        opts.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(filename, opts);
    }
    public Bitmap decodeResourceBitmap (Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 2 halves each dimension and RGB_565 uses 2 bytes per pixel, so the decoded
        // resource takes about an eighth of full ARGB memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 2;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream (is, null, options);
        return bitmap;
    }
    public static Bitmap captureView(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // The copy is taken before the drawing cache is disabled, because disabling it releases
        // the cached bitmap that getDrawingCache returned.
        Bitmap shareBitmap = Bitmap.createBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        return shareBitmap;
    }
    public int readExifRotation(String path){
        int rotation=0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotation tags map to degrees. Normal, flipped and transposed
            // orientations, a missing tag and a read error all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }
    //Rotate the image
    public Bitmap rotateBitmap(int rotate,Bitmap myBitmap){
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // The last argument turns on filtering for smoother output. A 90 or 270 degree turn swaps
        // width and height, and the input bitmap is left as it was.
        Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap,0,0,myBitmap.getWidth(),myBitmap.getHeight(),matrix,true);
        return rotatedBitmap;
    }


    public String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 100. A null bitmap skips all of this and the method
                // returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still works here. Base64.DEFAULT output contains line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Glide transformation that crops the centre square into a circle and strokes a border just
     * inside its edge. The int passed as dp is used directly as the stroke width in pixels.
     */
    static class CircleBorderTransformation extends BitmapTransformation {
        private Paint mBorderPaint;
        private float mBorderWidth;

        public CircleBorderTransformation(Context context, int dp, int color) {
            super(context);
            mBorderWidth = dp;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(color);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth );
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropToCircle(pool, toTransform);
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key for transformed images.
            return getClass().getName();
        }

        private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The square side is the shorter edge minus half the border width, centred. For a
            // 200x300 source with width 3: size = (int)198.5 = 198, x = 1 and y = 51.
            int size = (int) (Math.min(source.getWidth(), source.getHeight())-mBorderWidth/2);
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) /2;


            Bitmap squared=Bitmap.createBitmap(source,x,y,size,size);

            // A reused bitmap from Glide's pool is taken when one is available, and a new one is
            // created otherwise.
            Bitmap result=pool.get(size, size, Bitmap.Config.ARGB_8888);
            if(result==null){
                result=Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas=new Canvas(result);
            Paint paint=new Paint();
            paint.setShader(new BitmapShader(squared,BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r=size/2f;
            canvas.drawCircle(r, r, r, paint);
            //画边框
            if(mBorderPaint != null) {
                canvas.drawCircle(r, r, r-mBorderWidth/2, mBorderPaint);
            }
            return result;
        }
    }
    /**
     * Picasso version of the circle crop. The no-argument constructor leaves the border paint null
     * and the width 0, so the square is the full shorter edge and no border is drawn.
     */
    private class CircleTransformation implements Transformation {
        private Paint mBorderPaint;
        private float mBorderWidth;
        public CircleTransformation() {
        }
        public CircleTransformation(int dp, int color) {
            mBorderWidth = dp;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(color);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth );
        }
        @Override
        public String key() {
            return "circle";
        }
        @Override
        public Bitmap transform(Bitmap source) {

            // The same centring arithmetic as CircleBorderTransformation; with border width 0 a
            // 200x300 source gives size 200, x = 0 and y = 50.
            int size = (int) (Math.min(source.getWidth(), source.getHeight())-mBorderWidth/2);

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source,x,y,size,size);
            // Picasso expects a transformation that returns a new bitmap to recycle the source.
            // The squared copy is recycled as well once it has been drawn into the output.
            if(squaredBitmap != source){
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    BitmapShader.TileMode.CLAMP,BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size/2f;
            canvas.drawCircle(r, r, r, paint);

            //画边框
            if(mBorderPaint != null) {
                canvas.drawCircle(r, r, r-mBorderWidth/2, mBorderPaint);
            }
            squaredBitmap.recycle();
            return bitmap;
        }
    }
    /**
     * Keeps the bottom part of the image at full width, with the height set so the crop has the
     * targetWidth to targetHeight aspect ratio.
     */
    private class CropBottomTransformation implements Transformation{
        private int targetWidth;
        private int targetHeight;
        CropBottomTransformation(int targetWidth,int targetHeight){
            this.targetWidth=targetWidth;
            this.targetHeight=targetHeight;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            float xScale = (float) targetWidth / sourceWidth;
            // The crop height is targetHeight divided by the scale that maps the source width to
            // targetWidth. For targetWidth 300, targetHeight 150 and a 600x800 source: xScale =
            // 0.5, result = 300, and rows 500 to 799 are kept.
            int result = (int) (targetHeight / xScale);
            // If the required height is taller than the image, nothing is cropped. With
            // targetWidth 0 the division gives infinity, which becomes Integer.MAX_VALUE, so that
            // case also returns the source.
            if (result> sourceHeight) {
                return source;
            }
            Bitmap b2 = Bitmap.createBitmap(source, 0, sourceHeight-result, sourceWidth, result);
            if (b2 != source) {
                // If the source bitmap is no longer needed, recycle it immediately and save memory.
                source.recycle();
            }
            return b2;
        }
        @Override
        public String key() {
            return "roundcorner";
        }
    }
    /**
     * Draws the image with its two left corners rounded by cornerRadius pixels and its right
     * corners left square.
     */
    private class RoundedCornerTransformation implements Transformation {
        private float cornerRadius = 10;

        RoundedCornerTransformation(float cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            Bitmap canvasBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(canvasBitmap);
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source,
                    BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP));

            //此处的rect不是最终显示图片的大小，只是确定圆角的位置和大小
            RectF rect = new RectF(new Rect(0,0,width,height));

            //绘制圆角矩形
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            //右侧两个角补成直角
            canvas.drawRect(rect.right-cornerRadius, 0,rect.right, cornerRadius, paint);
            // These two squares fill in the rounded top-right and bottom-right corners, so only
            // the left corners stay curved.
            canvas.drawRect(rect.right-cornerRadius, rect.bottom-cornerRadius,rect.right, rect.bottom, paint);

            //在已绘制区域上叠加原图
            Paint bitmapPaint = new Paint();
            // SRC_ATOP paints the source only where pixels were already drawn, so the shape above
            // works as a mask.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, 0, 0, bitmapPaint);

            // The source is recycled because a new bitmap is returned, as Picasso's Transformation
            // contract requires.
            source.recycle();
            return canvasBitmap;
        }

        @Override
        public String key() {
            return "roundcorner";
        }
    }

}
