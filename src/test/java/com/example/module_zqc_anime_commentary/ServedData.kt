package com.example.module_zqc_anime_commentary

import com.example.module_zqc_anime_commentary.network.AnimeServiceCreator
import com.torvato.stub.StaticFileServer
import org.junit.rules.ExternalResource
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/**
 * A folder the test writes ([files], before the app starts), served by the stand-in static
 * server, with the app's base URL pointed at it for the test's length.
 */
class ServedData(private val files: ServedData.() -> Unit = {}) : ExternalResource() {
    val dir: File = Files.createTempDirectory("served").toFile()
    private var server: StaticFileServer? = null
    val url get() = server!!.url()

    override fun before() {
        start()
        files()
    }

    override fun after() {
        stop()
        System.clearProperty(AnimeServiceCreator.BASE_URL_PROPERTY)
    }

    fun start() {
        server = StaticFileServer(dir.toPath(), 0)
        System.setProperty(AnimeServiceCreator.BASE_URL_PROPERTY, url)
    }

    fun stop() = server?.close()

    fun write(name: String, text: String) = File(dir, name).writeText(text)

    /** A small image at [name], as the app's image URLs name them. */
    fun image(name: String): String {
        ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", File(dir, name))
        return url + name
    }

    fun commentaries(vararg titles: String) = write("commentary.json", titles.joinToString(",", "[", "]") {
        """{"title":"$it","img":"${url}c.png","text":"正文$it"}"""
    })

    fun videos(file: String, vararg titles: String) = write(file, titles.joinToString(",", "[", "]") {
        """{"title":"$it","cover":"${url}v.png","video":"${url}$it.mp4"}"""
    })

    fun wallpapers(phone: Int, computer: Int) {
        fun items(kind: String, count: Int) = (0 until count).joinToString(",") {
            """{"name":"$kind$it","cover":"${url}$kind$it.png","img":"${url}$kind$it.png","width":4,"height":6}"""
        }
        write("wallpaper.json", """[{"title":"手机壁纸","sub_list":[${items("p", phone)}]},""" +
            """{"title":"电脑壁纸","sub_list":[${items("c", computer)}]}]""")
    }
}
