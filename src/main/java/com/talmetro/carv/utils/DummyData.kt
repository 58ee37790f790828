/*
 * Builds fixed and randomised sample values for the app's data models. Shared constants are
 * created once, when the object is first used, while run, lift, day and randomCard build fresh
 * values on each call. day assembles the private builders into blocks of five sections, and
 * randomCard rotates through four live card kinds using a shared counter. Random choices made
 * inside property initialisers, such as metric types and piste difficulties, stay fixed for the
 * life of the process.
 */
package com.talmetro.carv.utils

import com.talmetro.carv.proto.data.ChallengeLiveCard
import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.DrillLiveCard
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.IQType
import com.talmetro.carv.proto.data.LiveCard
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.MonitorLiveCard
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.PisteDifficulty
import com.talmetro.carv.proto.data.SkiIq
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.data.Stars
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.proto.data.TurnDirLegSide
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Balance
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.Challenge
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.DrillSummary
import com.talmetro.carv.proto.ui.Edging
import com.talmetro.carv.proto.ui.Lift
import com.talmetro.carv.proto.ui.Limits
import com.talmetro.carv.proto.ui.Monitor
import com.talmetro.carv.proto.ui.Path
import com.talmetro.carv.proto.ui.Pressure
import com.talmetro.carv.proto.ui.Progress
import com.talmetro.carv.proto.ui.Rotary
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.proto.ui.Score
import com.talmetro.carv.proto.ui.Section
import kotlin.random.Random

/**
 * Returns a copy with distance replaced by a distance metric. The receiver is unchanged.
 */
fun Activity.withDistance(distance: Double): Activity {
    // copy carries every other field of the receiver over, and the new metric is always named
    // "Distance".
    return this.copy(
        distance = NamedMetric(
            "Distance",
            Metric(distance, Metric.Quantity.DISTANCE)
        )
    )
}

object DummyData {

    val skiIq = SkiIq(123.0, IQType.VALID)
    val descent = NamedMetric("Descent", Metric(50.0, Metric.Quantity.HEIGHT))
    val maxSpeed = NamedMetric("Max speed", Metric(99.0, Metric.Quantity.SPEED))
    val distance = NamedMetric("Distance", Metric(2.0, Metric.Quantity.DISTANCE))
    val duration = NamedMetric("Duration", Metric(60.0, Metric.Quantity.DURATION))
    /**
     * Holds the 100 values 0 through 99, shared by all four TurnDirLegSide entries in berpFake.
     */
    val zeroTo99 = (0..99).toList()

    /**
     * The five entries step the third value and its percentage label from 0 to 100 in quarters.
     * Each entry's MetricType is drawn once, when the object is initialised, so every read sees
     * the same type.
     */
    val metrics =
        listOf(PerformanceMetric("Lower bound",
                                 "Upper bound",
                                 0.0,
                                 "0 %",
                                 "Metric name",
                                 0.00,
                                 1.0,
                                 0.1,
                                 0.9,
                                 MetricType.values.random()),
               PerformanceMetric("Lower bound",
                                 "Upper bound",
                                 25.0,
                                 "25 %",
                                 "Metric name",
                                 0.25,
                                 0.75,
                                 0.5,
                                 1.00,
                                 MetricType.values.random()),
               PerformanceMetric("Lower bound",
                                 "Upper bound",
                                 50.0,
                                 "50 %",
                                 "Metric name",
                                 0.5,
                                 0.6,
                                 0.52,
                                 0.58,
                                 MetricType.values.random()),
               PerformanceMetric("Lower bound",
                                 "Upper bound",
                                 75.0,
                                 "75 %",
                                 "Metric name",
                                 0.25,
                                 0.6,
                                 0.45,
                                 0.55,
                                 MetricType.values.random()),
               PerformanceMetric("Lower bound",
                                 "Upper bound",
                                 100.0,
                                 "100 %",
                                 "Metric name",
                                 0.8,
                                 1.0,
                                 0.9,
                                 1.0,
                                 MetricType.values.random()))

    /**
     * The third argument counts 1 to 26. The fourth values of entries 14 to 26 repeat those of
     * entries 1 to 13, with 0 at entries 5 and 18.
     */
    val progress = listOf(
        Progress(2021, 10, 1, 24.0),
        Progress(2021, 10, 2, 40.0),
        Progress(2021, 10, 3, 35.0),
        Progress(2021, 10, 4, 46.0),
        Progress(2021, 10, 5, 0.0),
        Progress(2021, 10, 6, 50.0),
        Progress(2021, 10, 7, 75.0),
        Progress(2021, 10, 8, 77.0),
        Progress(2021, 10, 9, 38.0),
        Progress(2021, 10, 10, 49.0),
        Progress(2021, 10, 11, 88.0),
        Progress(2021, 10, 12, 100.0),
        Progress(2021, 10, 13, 88.0),
        Progress(2021, 10, 14, 24.0),
        Progress(2021, 10, 15, 40.0),
        Progress(2021, 10, 16, 35.0),
        Progress(2021, 10, 17, 46.0),
        Progress(2021, 10, 18, 0.0),
        Progress(2021, 10, 19, 50.0),
        Progress(2021, 10, 20, 75.0),
        Progress(2021, 10, 21, 77.0),
        Progress(2021, 10, 22, 38.0),
        Progress(2021, 10, 23, 49.0),
        Progress(2021, 10, 24, 88.0),
        Progress(2021, 10, 25, 100.0),
        Progress(2021, 10, 26, 88.0))
    /**
     * All four skill scores share one Limits range and the same metrics list. Balance scores 0,
     * edging and rotary score 100, and pressure has a fractional score. The four TurnDirLegSide
     * arguments are identical, each with an empty second list.
     */
    val berpFake = Berp(
        Balance(Score(0.0, Limits(0.45, 0.75, 1.0)),
                Skill.BALANCE,
                metrics),
        Edging(
            Score(100.0, Limits(0.45, 0.75, 1.0)),
            Skill.EDGING,
            metrics
        ),
        Rotary(
            Score(100.0, Limits(0.45, 0.75, 1.0)),
            Skill.ROTARY,
            metrics,
            false
        ),
        Pressure(
            Score(80.29856029602622, Limits(0.45, 0.75, 1.0)),
            Skill.PRESSURE,
            metrics
        ),
        (TurnDirLegSide(
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            emptyList(),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            zeroTo99)),
        (TurnDirLegSide(
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            emptyList(),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            zeroTo99)),
        (TurnDirLegSide(
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            emptyList(),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            zeroTo99)),
        (TurnDirLegSide(
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            emptyList(),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0),
            zeroTo99))
    )

    /**
     * The difficulty is drawn once, at initialisation, so this path and the next keep theirs for
     * the rest of the process.
     */
    private val hintertuxOlperer1Path = Path(
        PisteDifficulty.values.random(),
        listOf(
            Coordinate(47.056768, 11.656947),
            Coordinate(47.056805, 11.661002),
            Coordinate(47.059758, 11.664994),
            Coordinate(47.060641, 11.669998)
        )
    )

    private val hintertuxRiepensattelPath = Path(
        PisteDifficulty.values.random(),
        listOf(
            Coordinate(47.0587872333716, 11.673641570732816),
            Coordinate(47.05772996544449, 11.671692675110346),
            Coordinate(47.056058048054275, 11.672955864257561),
            Coordinate(47.05291090349352, 11.673785903080013),
            Coordinate(47.05094389649029, 11.67656451023765),
            Coordinate(47.04981280605501, 11.678729566368586)
        )
    )

    private val hintertuxOlpererLiftPath = listOf(
        Coordinate(47.060517, 11.670035),
        Coordinate(47.056809, 11.65693)
    )

    private val hintertuxSchlegeisLiftPath = listOf(
        Coordinate(47.04987511180161, 11.67874230725609),
        Coordinate(47.058639705959784, 11.674399486759231)
    )

    /**
     * run picks one of these two at random on each call.
     */
    val pistePaths = listOf(
        hintertuxOlperer1Path,
        hintertuxRiepensattelPath
    )

    /**
     * lift picks one of these two at random on each call.
     */
    val liftPaths = listOf(
        hintertuxSchlegeisLiftPath,
        hintertuxOlpererLiftPath
    )

    /**
     * Builds a run with id 0, the shared metric constants, berpFake, a random piste path and a
     * random isNameGenerated flag. The piste id and name are fixed, so all runs share one piste
     * id.
     */
    fun run(): Run {
        return Run(0,
                   skiIq,
                   descent,
                   distance,
                   maxSpeed,
                   berpFake,
                   pistePaths.random(),
                   listOf(),
                   FreeskiLiveCard(123.0, "Be better at skiing", TipInfo(), PerformanceMetric()),
                   piste = Piste("someid",
                                 "Some name",
                                 isNameGenerated = Random.nextBoolean()
                   )
        )
    }

    /**
     * challenge and monitor pick from these eight quantities at random, so the same metric name
     * can appear with any of them. DURATION and HEIGHT are not included.
     */
    private val quantities = listOf(
        Metric.Quantity.ANGLE,
        Metric.Quantity.DIMLESS_WHOLE,
        Metric.Quantity.DIMLESS_FLOAT,
        Metric.Quantity.DISTANCE,
        Metric.Quantity.GFORCE,
        Metric.Quantity.TEMPERATURE,
        Metric.Quantity.PERCENTAGE,
        Metric.Quantity.SPEED
    )

    /**
     * Uses id 1, the shared duration constant and a random lift path on each call.
     */
    private fun lift(): Lift {
        return Lift(
            1,
            duration,
            "A lift",
            listOf(),
            liftPaths.random(),
            isNameGenerated = Random.nextBoolean()
        )
    }

    /**
     * Builds attempts levels counting up from lowerLevel, each capped at upperLevel, each with a
     * star value made from a random int from 0 to 3. With the defaults and 5 attempts, the levels
     * are 2, 3, 4, 5, 5, and the third argument, upperLevel minus lowerLevel, is 3.
     */
    private fun drill(attempts: Int, lowerLevel: Int = 2, upperLevel: Int = 5): DrillSummary {
        return DrillSummary(
            "A drill",
            attempts,
            upperLevel - lowerLevel,
            lowerLevel,
            upperLevel,
            generateSequence(lowerLevel) { it + 1 }.take(attempts).map {
                    com.talmetro.carv.proto.ui.Drill(
                        summary = "Level ${(it).coerceAtMost(upperLevel)}",
                        score = com.talmetro.carv.proto.data.Score(Stars.fromValue(Random.nextInt(4)))
                    )
            }.toList()
        )
    }

    /**
     * Draws attempts values in [0, 1) and reports the largest as the best result. Zero attempts
     * give an empty list and a best result of 0.0.
     */
    private fun challenge(attempts: Int): Challenge {
        val values = generateSequence { Random.nextDouble(1.0) }.take(attempts).toList()
        val bestResult = values.maxOrNull() ?: 0.0
        return Challenge(
            "Edge angle",
            values,
            NamedMetric("Edge Angle", Metric(bestResult, quantities.random())),
            attempts
        )
    }

    /**
     * Draws turns values in [0, 100) and reports their mean; for zero turns, average() returns
     * NaN.
     */
    private fun monitor(turns: Int): Monitor {
        val values = generateSequence { Random.nextDouble(100.0) }.take(turns).toList()
        return Monitor(
            "Fore:Aft ratio",
            values.average(),
            turns,
            values,
            quantities.random()
        )
    }

    /**
     * Returns days copies of the shared activity, all equal to it; days below 1 gives an empty
     * list.
     */
    fun activity(days: Int = 1): List<Activity> = (1..days).map { activity.copy() }

    /**
     * One fixed activity with a single piste path, reused by activity(days) and by every day.
     */
    val activity = Activity(
        DateComponents(2020, 4, 14),
        "Some date",
        "A place",
        3,
        duration,
        distance,
        descent,
        maxSpeed,
        listOf(hintertuxOlperer1Path),
        skiIq
    )

    /**
     * Builds rldcmBlocks blocks of five sections each, in the order run, lift, drill, challenge,
     * monitor. Block k makes a drill of k attempts from level k up to 2k, a challenge of k
     * attempts and a monitor of k squared turns. For block 3, that is levels 3, 4, 5, three
     * challenge values and nine monitor values.
     */
    fun day(rldcmBlocks: Int = 10): Day {
        val sections = (1..rldcmBlocks).map {
            listOf(
                Section(Section.Sections.Run(run())),
                Section(Section.Sections.Lift(lift())),
                Section(Section.Sections.Drill(drill(it, it, it * 2))),
                Section(Section.Sections.Challenge(challenge(it))),
                Section(Section.Sections.Monitor(monitor(it * it))),
            )
        }.flatten()
        // One SkiIq per block, with a value in [0, 1) and a random IQType, unrelated to the
        // sections.
        val skiIqs = (1..rldcmBlocks).map { SkiIq(Random.nextDouble(), IQType.values.random()) }
        // The four counts come from the built sections, not from rldcmBlocks. xp is drawn from the
        // whole Int range, so it may be negative.
        return Day(
            activity,
            noOfDrills = sections.count { it.drill != null },
            noOfChallenges = sections.count { it.challenge != null },
            noOfRuns = sections.count { it.run != null },
            noOfMonitors = sections.count { it.monitor != null },
            xp = Random.nextInt(),
            iqs = skiIqs,
            sections = sections
        )
    }

    /**
     * Public and shared by every caller of randomCard; each call advances it by one.
     */
    var cardtypeCounter = 0

    fun randomCard(): LiveCard {
        return LiveCard(
            when (cardtypeCounter++ % 4) {
                0 -> LiveCard.Card.Freeski(
                    FreeskiLiveCard(
                        Random.nextInt(200).toDouble(),
                        loremIpsum(),
                        TipInfo(
                            metricInfo = MetricInfo(name = "Some metric")
                        )
                    )
                )
                1 -> LiveCard.Card.Drill(
                    DrillLiveCard(
                        Drill(
                            Drill.Kind(Drill.Kind.KindEnum.fromValue(Random.nextInt(20))),
                            "Some drill",
                            detail = loremIpsum()
                        )
                    )
                )
                2 -> LiveCard.Card.Challenge(
                    ChallengeLiveCard(
                        com.talmetro.carv.proto.data.Challenge(
                            name = "Some challenge",
                            summary = loremIpsum()
                        ),
                        namedMetric(),
                        Random.nextBoolean()
                    )
                )
                else -> LiveCard.Card.Monitor(
                    MonitorLiveCard(
                        com.talmetro.carv.proto.data.Monitor(
                            name = "Some monitor",
                            detail = loremIpsum()
                        ),
                        namedMetric()
                    )
                )
            }
        )
    }

    val loremIpsum = """Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."""

    /**
     * Returns a prefix of 0 up to length minus 1 characters, so it can be empty and never holds
     * the whole text. The call with parentheses resolves to this function, not to the property of
     * the same name.
     */
    private fun loremIpsum() = loremIpsum.take(Random.nextInt(loremIpsum.length))

    /**
     * A metric valued in [0, 100), with every other NamedMetric and Metric field left at its
     * default.
     */
    private fun namedMetric() = NamedMetric(metric = Metric(Random.nextDouble(100.0)))
}
