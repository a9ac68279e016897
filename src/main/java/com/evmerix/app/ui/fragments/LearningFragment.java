/*
 * Shows a fixed list of four learning topics about writing image-generation prompts in a vertical
 * RecyclerView with dividers, and adjusts the host activity's toolbar while on screen.
 * onCreateView inflates the binding and sets the toolbar title, onViewCreated wires the adapter,
 * layout manager, divider and click handler and then hands the topic list to the adapter, and
 * onDestroyView drops the binding. The settings view is set to GONE when the view is created and
 * passed to ApiHelper.hide again on every resume.
 */
package com.evmerix.app.ui.fragments;

import app.ui.adapters.LearningTopicAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.R;
import com.evmerix.app.model.LearningTopic;
import com.evmerix.app.ui.activity.MainActivity;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.RecyclerBinding;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import app.subscription.ApiHelper;

@AndroidEntryPoint
public final class LearningFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; any use after the view is destroyed
     * dereferences null.
     */
    private RecyclerBinding binding;
    private LearningTopicAdapter learningAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerBinding.inflate(inflater,container,false);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException, and
        // a detached fragment would give null here.
        MainActivity activity = (MainActivity) getActivity();
        activity.setToolbarTitle("Learning Center");
        activity.findViewById(R.id.settings).setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here to avoid holding on
        // to the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        // This runs each time the screen comes back to the foreground, so the settings view is
        // handled again even if another screen showed it in between.
        ApiHelper.hide(activity.findViewById(R.id.settings));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter starts empty; the method ends by assigning four fixed topics (ids 1 to 4,
        // all with the same volume icon) to its public topics field and calling
        // notifyDataSetChanged, because a plain field assignment does not tell the RecyclerView to
        // redraw.
        learningAdapter = new LearningTopicAdapter();
        RecyclerView rcView = binding.itemList;
        rcView.setAdapter(learningAdapter);
        // LinearLayoutManager defaults to vertical orientation, giving a single-column scrolling
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rcView.getContext());
        rcView.setLayoutManager(layoutManager);
        // The VERTICAL divider orientation matches the layout manager, so a rule is drawn between
        // consecutive rows.
        rcView.addItemDecoration(new DividerItemDecoration(rcView.getContext(), DividerItemDecoration.VERTICAL));

        // Set click listener
        learningAdapter.clickListener = new app.ui.lambda.FragmentActionLambda(15, this);

        // Create list of learning topics
        List<LearningTopic> topics = Arrays.asList(
                new LearningTopic(1,
                        "What is a Prompt?",
                        "Learn how to create effective prompts for AI image generation",
                        R.drawable.ic_baseline_volume_up_24,
                        "A prompt is a text description that tells an AI what kind of picture to create." +
                                " It can shape every aspect of the final image, from the big picture down to the tiniest detail." +
                                " Generally speaking, the better (clearer, more detailed) the prompt, the better " +
                                "the image." +
                                "\n\n" +
                                "Prompt engineering is about crafting and optimizing prompts to achieve the best possible results. " +
                                "Learning how to write great prompts lets you fully tap into the power of AI image generation, turning your" +
                                " ideas into eye-catching visuals."
                ),

                new LearningTopic(2,
                        "Engineering Perfect Prompts",
                        "Step-by-step guide to creating effective prompts",
                        R.drawable.ic_baseline_volume_up_24,
                        "Step 1. Start with the subject:" +
                                "\nIdentify the main subject of your image. Be as specific as possible. Don't use verbs to instruct the model.\n" +
                                "\n" +
                                "Step 2. Add modifiers for style and details:" +
                                "\nUse descriptive adjectives and adverbs to add depth to your descriptions.\n" +
                                "Basic prompt: \"a dog\"\n" +
                                "Better prompt: \"a golden retriever puppy\"\n" +
                                "Perfect prompt: " +
                                "\"a golden retriever puppy wagging its tail, autumn park background, golden hour lighting, shallow depth of field, shot on Canon 5D\""
                ),

                new LearningTopic(3,
                        "Strength Guide",
                        "Learn how strength affects your generated images",
                        R.drawable.ic_baseline_volume_up_24,
                        "Strength controls how much influence the AI has..."
                ),

                new LearningTopic(4,
                        "Negative Prompts",
                        "Learn how to use negative prompts effectively",
                        R.drawable.ic_baseline_volume_up_24,
                        "Negative prompts tell the AI what elements to avoid..."
                )
        );

        // Submit the list
        learningAdapter.topics = topics; learningAdapter.notifyDataSetChanged();
    }
}
