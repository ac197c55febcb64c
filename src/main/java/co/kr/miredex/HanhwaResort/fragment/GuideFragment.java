/*
 * Shows one guide image chosen by a page index. newInstance stores the index in the fragment
 * arguments, and onCreate copies it into index. onCreateView inflates fragment_guide and calls
 * loadImage, which decodes the matching drawable once, keeps it in bitmap and sets it on the img
 * view. Any index other than 0 to 3, or a load failure, shows guide01 instead.
 */
package co.kr.miredex.HanhwaResort.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.util.BitmapUtils;

import com.orhanobut.logger.Logger;

public class GuideFragment extends Fragment {

    /**
     * GuideFragment 전체 이미지 수
     */
    public static int TOTAL_NUM = 4;

    /**
     * GuideFragment 번호
     */
    public int index = -1;

    /**
     * 이미지 비트맵
     */
    public Bitmap bitmap = null;

    public static GuideFragment newInstance(int num) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("index", num);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, index stays -1, which loadImage matches to no image and so falls back
        // to guide01.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d( "GuideFragment.onCreateView. index=" + index );
        ViewGroup rootView =
                (ViewGroup) inflater.inflate(R.layout.fragment_guide, container, false);

        // 이미지 로딩
        loadImage(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void loadImage(View v) {
        ImageView img = (ImageView) v.findViewById(R.id.img);
        // The decoded bitmap is kept in the field, so a recreated view reuses it instead of
        // decoding again.
        if (bitmap == null) {
            try {
                // Each index 0 to 3 maps to guide01 through guide04, passed through
                // BitmapUtils.resizeSafe; for index 2 that is guide03.
                if (index == 0)
                    bitmap = BitmapUtils.resizeSafe(BitmapUtils.getBitmap(getContext(), R.drawable.guide01));
                else if (index == 1)
                    bitmap = BitmapUtils.resizeSafe(BitmapUtils.getBitmap(getContext(), R.drawable.guide02));
                else if (index == 2)
                    bitmap = BitmapUtils.resizeSafe(BitmapUtils.getBitmap(getContext(), R.drawable.guide03));
                else if (index == 3)
                    bitmap = BitmapUtils.resizeSafe(BitmapUtils.getBitmap(getContext(), R.drawable.guide04));
            } catch (Exception e) {
                // On an exception the bitmap stays null and the first guide image is shown from
                // its resource.
                Logger.e("GuideFragment setImage error", e);
                img.setImageResource(R.drawable.guide01);
                return;
            }
        }

        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        else {
            // Reached when index matched none of the four cases, for example -1, leaving bitmap
            // null.
            img.setImageResource(R.drawable.guide01);
        }
    }
}
