/*
 * Shows one category's exams in a RecyclerView built in code, with no layout file. The exams
 * travel through the fragment arguments as one JSON string, which the framework keeps when it
 * recreates the fragment. The string is parsed again each time the view is built, and row taps go
 * to an ExamItemClickListener bound to the host activity.
 */
package com.prilario.gmidphoto.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.listener.ExamItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;
import com.prilario.gmidphoto.mvvm.view.adapter.ExamAdapter;

import java.util.List;

/**
 * One tab of ExamCategoryActivity: the exams of one category; a tapped exam opens its details.
 */
public class ExamListFragment extends Fragment {

    /**
     * Use this factory and not the bare constructor: without the "exams" argument,
     * requireArguments in onCreateView throws.
     */
    public static ExamListFragment newInstance(List<ExamResponse> exams) {
        ExamListFragment fragment = new ExamListFragment();
        Bundle args = new Bundle();
        args.putString("exams", new Gson().toJson(exams));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ExamAdapter adapter = new ExamAdapter();
        // The TypeToken keeps the generic element type, so Gson builds ExamResponse items and not
        // plain maps.
        List<ExamResponse> exams = new Gson().fromJson(requireArguments().getString("exams"),
                new TypeToken<List<ExamResponse>>() { }.getType());
        adapter.setNewData(exams);
        adapter.setOnItemClickListener(new ExamItemClickListener(requireActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
