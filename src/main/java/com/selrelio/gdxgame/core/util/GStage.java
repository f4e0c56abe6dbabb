package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's one stage: a fixed-size world (848x480) with y growing downward, holding one
 * {@link GLayerGroup} per {@link GLayer}, drawn in the enum's order (bottom first, most last).
 */
public class GStage {

    private static Stage stage;
    private static final EnumMap<GLayer, GLayerGroup> layers = new EnumMap<GLayer, GLayerGroup>(GLayer.class);
    private static final LinkedHashMap<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();
    static float delta;

    public static void init(int width, int height) {
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(true, width, height);
        stage = new Stage(new FitViewport(width, height, camera));
        layers.clear();
        services.clear();
        for (GLayer layer : GLayer.values()) {
            GLayerGroup group = new GLayerGroup();
            group.setName(layer.name());
            layers.put(layer, group);
            stage.addActor(group);
        }
    }

    public static Stage getStage() {
        return stage;
    }

    /** The time of the current frame, in seconds. */
    public static float getDelta() {
        return delta;
    }

    /** One frame of getDelta() seconds: runs the update services, then the stage's actors. */
    static void act() {
        for (Map.Entry<String, GUpdateService> entry : new ArrayList<Map.Entry<String, GUpdateService>>(services.entrySet())) {
            if (entry.getValue().update(delta) && services.get(entry.getKey()) == entry.getValue()) {
                services.remove(entry.getKey());
            }
        }
        stage.act(delta);
    }

    static void draw() {
        stage.draw();
    }

    public static void clearAllLayers() {
        for (GLayerGroup group : layers.values()) {
            group.clear();
        }
    }

    /** Runs service every frame until its update returns true; a name registered again replaces the old service. */
    public static void registerUpdateService(String name, GUpdateService service) {
        services.put(name, service);
    }

    public static void addToLayer(GLayer layer, Actor actor) {
        layers.get(layer).addActor(actor);
    }

    public static void removeActor(GLayer layer, Actor actor) {
        layers.get(layer).removeActor(actor);
    }

    public static GLayerGroup getLayer(GLayer layer) {
        return layers.get(layer);
    }

    public static void sort(Group group, Comparator<Actor> comparator) {
        group.getChildren().sort(comparator);
    }

    public static interface GUpdateService {
        /** @return true when the service is done and should be removed */
        boolean update(float delta);
    }
}
