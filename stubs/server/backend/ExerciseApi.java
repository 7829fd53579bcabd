package backend;

/**
 * 本地后端的接口组：做题、判分、答题记录、做题统计。
 */
public class ExerciseApi {

    private final LocalServer s;

    ExerciseApi(LocalServer s) {
        this.s = s;
    }
}
