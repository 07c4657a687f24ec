// Stand-in for lzy ImagePicker ImageGridActivity: picks images from MediaStore (or the camera) and returns them.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.evdelix.app.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private boolean takeOnly;
    private Button okButton;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_activity_image_grid);
        picker = ImagePicker.getInstance();
        takeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        findViewById(R.id.stub_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okButton = (Button) findViewById(R.id.stub_picker_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnItems(selected);
            }
        });
        loadImages();
        GridView grid = (GridView) findViewById(R.id.stub_picker_grid);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        updateOkButton();
        if (takeOnly && savedInstanceState == null) {
            takePicture();
        }
    }

    /**
     * Loads every MediaStore image into one list, newest first, with no folder menu like the
     * library's.
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                if (item.path != null) {
                    images.add(item);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private boolean single() {
        return picker.getSelectLimit() == 1;
    }

    /**
     * Tapping a cell toggles its selection here, or returns it at once in single mode; the library
     * opens a preview on tap and selects through the check box.
     */
    private void onCellClick(int position) {
        if (picker.isShowCamera()) {
            if (position == 0) {
                takePicture();
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (single()) {
            pickOne(item);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.stub_picker_limit, picker.getSelectLimit()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateOkButton();
    }

    private void updateOkButton() {
        okButton.setEnabled(!selected.isEmpty());
        okButton.setText(selected.isEmpty() ? getString(R.string.stub_picker_done)
                : getString(R.string.stub_picker_done_count, selected.size(), picker.getSelectLimit()));
    }

    private void takePicture() {
        try {
            // No EXTRA_OUTPUT file is passed, so the camera app returns only a small thumbnail
            // bitmap in the data extra, and photos taken here are low resolution, unlike the
            // library, which has the camera write the full photo to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ImagePicker.REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.stub_picker_no_camera, Toast.LENGTH_SHORT).show();
            if (takeOnly) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        ImageItem item = photo instanceof Bitmap ? save((Bitmap) photo, "IMG_") : null;
        if (item == null) {
            if (takeOnly) {
                finish();
            }
            return;
        }
        if (takeOnly || single()) {
            pickOne(item);
        } else {
            if (selected.size() < picker.getSelectLimit()) {
                selected.add(item);
            }
            returnItems(selected);
        }
    }

    /** Single choice: cropped to the focus frame's shape and the output size when cropping is on. */
    private void pickOne(ImageItem item) {
        ArrayList<ImageItem> result = new ArrayList<>();
        ImageItem cropped = single() && picker.isCrop() ? crop(item) : null;
        result.add(cropped != null ? cropped : item);
        returnItems(result);
    }

    /**
     * Crops without the library's crop screen: it takes the largest centred region with the focus
     * frame's aspect ratio and scales it to outPutX by outPutY, e.g. a 1200x900 photo with a
     * 280x280 frame gives a 900x900 region at x 150, scaled to 800x800.
     */
    private ImageItem crop(ImageItem item) {
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return null;
        }
        int frameW = Math.max(1, picker.getFocusWidth());
        int frameH = Math.max(1, picker.getFocusHeight());
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * frameH / frameW);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * frameW / frameH);
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        Bitmap region = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap out = Bitmap.createScaledBitmap(region, Math.max(1, picker.getOutPutX()), Math.max(1, picker.getOutPutY()), true);
        return save(out, "CROP_");
    }

    private ImageItem save(Bitmap bitmap, String prefix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.width = bitmap.getWidth();
        item.height = bitmap.getHeight();
        item.mimeType = "image/jpeg";
        item.addTime = file.lastModified();
        return item;
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (picker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return picker.isShowCamera() && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                return convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.stub_item_image_camera, parent, false);
            }
            View cell = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.stub_item_image_grid, parent, false);
            ImageItem item = images.get(position - (picker.isShowCamera() ? 1 : 0));
            ImageView thumb = (ImageView) cell.findViewById(R.id.stub_picker_thumb);
            if (picker.getImageLoader() != null) {
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, thumb, size, size);
            } else {
                thumb.setImageURI(Uri.fromFile(new File(item.path)));
            }
            CheckBox check = (CheckBox) cell.findViewById(R.id.stub_picker_check);
            check.setVisibility(single() ? View.GONE : View.VISIBLE);
            check.setChecked(selected.contains(item));
            return cell;
        }
    }
}
