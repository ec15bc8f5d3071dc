/*
 * Defines three fixed VoiceSet constants, julia, mascot and courier, each built once when the
 * class is initialised. Each one pairs an int with localized display names for the same eleven
 * locale tags, in the same order. Each also holds a list of EmotionClip entries, and each clip
 * links an int to a MediaFileModelNetwork made from a media address string, 0 and a long. Callers
 * read these static fields directly; the class has no instance state or methods.
 */
package app.scene7;

import app.dialogue.EmotionClip;
import app.dialogue.VoiceSet;
import adventure.common.LocalisedTextNetwork;
import network.media.MediaFileModelNetwork;
import util.CollectionUtil;

/**
 * Being abstract, it cannot be instantiated directly, and it only holds static constants.
 */
public abstract class VoicePresets {

    /**
     * Built with the int 5, eleven localized names and four clips whose ints are 1, 19, 7 and 6,
     * kept in the written order rather than sorted. Region variants are listed separately even
     * where the text matches: pt-BR equals pt-PT, and es-ES equals es-MX. The plain tag en carries
     * no region, unlike the other ten.
     */
    public static final VoiceSet julia = new VoiceSet(
            5,
            CollectionUtil.toList(
                    new LocalisedTextNetwork("ar-AE", "جوليا"),
                    new LocalisedTextNetwork("ko-KR", "줄리아"),
                    new LocalisedTextNetwork("pt-BR", "Julia"),
                    new LocalisedTextNetwork("de-DE", "Julia"),
                    new LocalisedTextNetwork("pt-PT", "Julia"),
                    new LocalisedTextNetwork("es-ES", "Julia"),
                    new LocalisedTextNetwork("es-MX", "Julia"),
                    new LocalisedTextNetwork("zh-CN", "朱莉娅"),
                    new LocalisedTextNetwork("ru-RU", "Джулия"),
                    new LocalisedTextNetwork("en", "Julia"),
                    new LocalisedTextNetwork("ja-JP", "ジュリア")),
            CollectionUtil.toList(new EmotionClip(1,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Julia_calm_M", 0, 1659091310L) ),
                    new EmotionClip(19,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Julia_with_box_M", 0, 1659091381L) ),
                    new EmotionClip(7,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Julia_pleased_M", 0, 1659091344L) ),
                    new EmotionClip(6,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Julia_thoughtful_M", 0, 1659091365L) )));

    /**
     * Uses the int 4 and only two clips, whose ints 1 and 7 also appear in julia's list. The two
     * sets therefore share those clip ints, but each points to its own media. The locale tags
     * match julia's, in the same order.
     */
    public static final VoiceSet mascot = new VoiceSet(
            4,
            CollectionUtil.toList(
                    new LocalisedTextNetwork("ar-AE", "لومي"),
                    new LocalisedTextNetwork("ko-KR", "루미"),
                    new LocalisedTextNetwork("pt-BR", "Lumi"),
                    new LocalisedTextNetwork("de-DE", "Lumi"),
                    new LocalisedTextNetwork("pt-PT", "Lumi"),
                    new LocalisedTextNetwork("es-ES", "Lumi"),
                    new LocalisedTextNetwork("es-MX", "Lumi"),
                    new LocalisedTextNetwork("zh-CN", "Lumi"),
                    new LocalisedTextNetwork("ru-RU", "Луми"),
                    new LocalisedTextNetwork("en", "Lumi"),
                    new LocalisedTextNetwork("ja-JP", "ルミ")),
            CollectionUtil.toList(new EmotionClip(1,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Lumi_calm_M", 0, 1659091204L) ),
                    new EmotionClip(7,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Lumi_pleased_M", 0, 1659091231L) )));



    /**
     * Uses the int 7 and two clips with ints 8 and 1. Its locale list repeats the same eleven
     * tags, so any tag present in one of the three sets is present in all of them.
     */
    public static final VoiceSet courier = new VoiceSet(
            7,
            CollectionUtil.toList(
                    new LocalisedTextNetwork("ar-AE", "مندوب التوصيل"),
                    new LocalisedTextNetwork("ko-KR", "택배 기사"),
                    new LocalisedTextNetwork("pt-BR", "Entregador"),
                    new LocalisedTextNetwork("de-DE", "Kurier"),
                    new LocalisedTextNetwork("pt-PT", "Entregador"),
                    new LocalisedTextNetwork("es-ES", "Mensajero"),
                    new LocalisedTextNetwork("es-MX", "Mensajero"),
                    new LocalisedTextNetwork("zh-CN", "快递员"),
                    new LocalisedTextNetwork("ru-RU", "Курьер"),
                    new LocalisedTextNetwork("en", "Courier"),
                    new LocalisedTextNetwork("ja-JP", "配達員")),
            CollectionUtil.toList(
                    new EmotionClip(8,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Courier_stranger_M", 0, 1659364504L) ),
                    new EmotionClip(1,  new MediaFileModelNetwork("https://media.app.example/api/emotion/production/Courier_calm_M", 0, 1659364525L) )));
}
